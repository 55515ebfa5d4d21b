/*
 * Turns the registration form state into the ordered row list that the registration adapter
 * renders. createAdapterList fixes the outer frame (description, spacing, the inputs, a
 * required-field note and the terms text) and hands the middle to addInputFields, which adds the
 * type dropdown, the benefits and one row per map entry. The subscription type decides the texts,
 * the benefits and whether the VAG selection cards appear; a non-null IBAN pair adds an IBAN row
 * and disables the other text inputs. The object holds no state, so every call builds a fresh list
 * from its arguments alone.
 */
package de.lorrerel.abo.feature.abo.ui.registration.adapter

import de.lorrerel.abo.R
import de.lorrerel.abo.feature.abo.domain.model.AboType
import de.lorrerel.abo.feature.abo.ui.registration.AboInputField
import de.lorrerel.abo.feature.abo.ui.registration.delegates.AboBenefitDelegate
import de.lorrerel.abo.feature.abo.ui.registration.delegates.AboDateInputDelegate
import de.lorrerel.abo.feature.abo.ui.registration.delegates.AboFakeDropDownDelegate
import de.lorrerel.abo.feature.abo.ui.registration.delegates.AboIbanInputDelegate
import de.lorrerel.abo.feature.abo.ui.registration.delegates.AboTextInputDelegate
import de.lorrerel.abo.feature.abo.ui.registration.delegates.AboVagAboDataInputSelectionCardDelegate
import de.lorrerel.shared.adapterdelegate.AdapterData
import de.lorrerel.shared.ui.delegates.delegates.SmallTextDelegate
import de.lorrerel.shared.ui.delegates.delegates.SpaceDelegate
import de.lorrerel.shared.ui.delegates.delegates.TextDelegate

internal object AboRegistrationDataManager {

    /**
     * Each call returns a new list. The keys of inputFieldsMap decide which input rows appear and
     * in which order, while ibanSuffix and selectedVagAboInputField only affect enabling, the IBAN
     * row and which selection card is marked selected.
     */
    fun createAdapterList(
        inputFieldsMap: Map<AboInputField, String>,
        selectedAboType: AboType,
        ibanSuffix: Pair<AboInputField, String>?,
        selectedVagAboInputField: AboInputField?
    ): List<AdapterData<*>> {
        val adapterDataList = mutableListOf<AdapterData<*>>()
        // The when is used as an expression, so a new AboType value will not compile until it is
        // mapped here; InfraAbo shares the VAG description text.
        addText(
            adapterDataList,
            when (selectedAboType) {
                AboType.DbRegioAbo -> R.string.abo_description_db
                AboType.VagAbo,
                AboType.InfraAbo -> R.string.abo_description_vag
            }, false
        )
        addSpace(adapterDataList, 16)
        addInputFields(
            adapterDataList,
            inputFieldsMap,
            selectedAboType,
            ibanSuffix,
            selectedVagAboInputField
        )
        adapterDataList.add(
            SmallTextDelegate.SmallTextData(stringResId = R.string.abo_field_required)
        )
        // The terms text is the only row here passed with isHtml set to true; the opening
        // description uses false.
        addText(adapterDataList, R.string.abo_terms_and_conditions, true)
        return adapterDataList
    }

    private fun addInputFields(
        adapterDataList: MutableList<AdapterData<*>>,
        inputFieldsMap: Map<AboInputField, String>,
        selectedAboType: AboType,
        ibanSuffix: Pair<AboInputField, String>?,
        selectedVagAboInputField: AboInputField?
    ) {
        adapterDataList.add(
            AboFakeDropDownDelegate.AboFakeDropDownData(selectedAboType.aboNameResId)
        )

        addAboBenefits(adapterDataList, selectedAboType)

        // Both flags are computed once from the keys, before the loop, and steer where the VAG
        // selection cards are placed.
        val containsCustomerNumber = inputFieldsMap.containsKey(AboInputField.VagAboCustomerNumber)
        val containsEticketNumber = inputFieldsMap.containsKey(AboInputField.EticketNumber)

        // VAG: the selection cards lead the list unless only the e-ticket number field is present
        if ((selectedAboType == AboType.VagAbo && !containsCustomerNumber && !containsEticketNumber) ||
            (selectedAboType == AboType.VagAbo && containsCustomerNumber)
        ) {
            // The boolean marks the card selected when it matches selectedVagAboInputField; when
            // that is null neither card is selected. Each card carries the field it stands for.
            adapterDataList.add(
                AboVagAboDataInputSelectionCardDelegate.AboVagAboDataInputSelectionCardData(
                    selectedVagAboInputField == AboInputField.EticketNumber,
                    R.drawable.abo_vag_e_ticket_no_info,
                    R.string.abo_input_selection_title_e_ticket_vag,
                    AboInputField.EticketNumber
                )
            )
            addSpace(adapterDataList, 8)
            adapterDataList.add(
                AboVagAboDataInputSelectionCardDelegate.AboVagAboDataInputSelectionCardData(
                    selectedVagAboInputField == AboInputField.VagAboCustomerNumber,
                    R.drawable.abo_selection_customer_number,
                    R.string.abo_input_selection_title_customer_number_vag,
                    AboInputField.VagAboCustomerNumber
                )
            )
            addSpace(adapterDataList, 8)
        }

        // Rows follow the map's iteration order. Example for VagAbo with only EticketNumber and
        // Birthdate keys, in that order, and no IBAN: the cards were skipped above, so this loop
        // adds e-ticket card, space 8, enabled e-ticket input, customer-number card, space 8, then
        // an enabled date row.
        inputFieldsMap.forEach {
            val inputField = it.key
            val inputFieldValue = it.value
            if (inputField == AboInputField.Birthdate) {
                adapterDataList.add(
                    AboDateInputDelegate.AboDateInputDelegateData(
                        enteredData = inputFieldValue,
                        aboInputField = inputField,
                        isEnabled = when (selectedAboType) {
                            // VAG and Infra birthdates stay editable until an IBAN pair exists;
                            // for DbRegioAbo this key is never editable.
                            AboType.VagAbo,
                            AboType.InfraAbo -> ibanSuffix == null
                            else -> false
                        },
                        selectedAboType = selectedAboType
                    )
                )
            } else if (inputField == AboInputField.BirthdateDbAbo) {
                // The DB birthdate ignores ibanSuffix and is editable only while its stored value
                // is blank, so once it is filled it is locked.
                adapterDataList.add(
                    AboDateInputDelegate.AboDateInputDelegateData(
                        enteredData = inputFieldValue,
                        aboInputField = inputField,
                        isEnabled = inputFieldValue.isBlank(),
                        selectedAboType = selectedAboType
                    )
                )
            } else if (selectedAboType == AboType.VagAbo && inputField == AboInputField.EticketNumber &&
                containsEticketNumber && !containsCustomerNumber
            ) {
                // The input field sits between the two selection cards
                adapterDataList.add(
                    AboVagAboDataInputSelectionCardDelegate.AboVagAboDataInputSelectionCardData(
                        selectedVagAboInputField == AboInputField.EticketNumber,
                        R.drawable.abo_vag_e_ticket_no_info,
                        R.string.abo_input_selection_title_e_ticket_vag,
                        AboInputField.EticketNumber
                    )
                )
                addSpace(adapterDataList, 8)
                adapterDataList.add(
                    AboTextInputDelegate.AboTextInputDelegateData(
                        aboInputField = inputField,
                        selectedAboType = selectedAboType,
                        isEnabled = ibanSuffix == null
                    )
                )
                // Unlike the placement above the loop, no space row separates the input from this
                // second card.
                adapterDataList.add(
                    AboVagAboDataInputSelectionCardDelegate.AboVagAboDataInputSelectionCardData(
                        selectedVagAboInputField == AboInputField.VagAboCustomerNumber,
                        R.drawable.abo_selection_customer_number,
                        R.string.abo_input_selection_title_customer_number_vag,
                        AboInputField.VagAboCustomerNumber
                    )
                )
                addSpace(adapterDataList, 8)
            } else {
                // Any other key becomes a plain text input, including VagAboCustomerNumber and
                // EticketNumber when the cards were already placed above. Only the field and type
                // are passed here; the entered value is not.
                adapterDataList.add(
                    AboTextInputDelegate.AboTextInputDelegateData(
                        aboInputField = inputField,
                        selectedAboType = selectedAboType,
                        isEnabled = ibanSuffix == null
                    )
                )
            }
        }
        // The IBAN field always comes last among the inputs. Only the pair's field is passed to
        // it. Its presence is why the other fields set isEnabled to false.
        if (ibanSuffix != null) {
            adapterDataList.add(
                AboIbanInputDelegate.AboIbanInputData(
                    inputField = ibanSuffix.first
                )
            )
        }
    }

    /**
     * InfraAbo shows the DB benefit text, while VagAbo shows two benefit rows separated by 4 dp.
     * Every type then ends with a 16 dp space before the next rows.
     */
    private fun addAboBenefits(
        adapterDataList: MutableList<AdapterData<*>>,
        selectedAboType: AboType
    ) {
        when (selectedAboType) {
            AboType.InfraAbo,
            AboType.DbRegioAbo -> adapterDataList.add(
                AboBenefitDelegate.AboBenefitData(textRes = R.string.abo_benefit_db)
            )
            AboType.VagAbo -> {
                adapterDataList.add(
                    AboBenefitDelegate.AboBenefitData(textRes = R.string.abo_benefit_vag_1)
                )
                addSpace(adapterDataList, 4)
                adapterDataList.add(
                    AboBenefitDelegate.AboBenefitData(textRes = R.string.abo_benefit_vag_2)
                )
            }
        }
        addSpace(adapterDataList, 16)
    }

    private fun addText(
        adapterDataList: MutableList<AdapterData<*>>,
        stringResId: Int,
        isHtml: Boolean
    ) {
        adapterDataList.add(TextDelegate.TextData(textResId = stringResId, isHtml = isHtml))
    }

    private fun addSpace(adapterDataList: MutableList<AdapterData<*>>, heightInDp: Int) {
        adapterDataList.add(SpaceDelegate.SpaceData(heightInDp = heightInDp))
    }
}
