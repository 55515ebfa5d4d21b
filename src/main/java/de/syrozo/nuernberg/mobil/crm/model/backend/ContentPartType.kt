/*
 * Lists the content part kinds, each carrying its lowercase string form in value.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

enum class ContentPartType(val value: String)
{
    Title("title"),
    Text("text"),
    Image("image"),
    Voucher("voucher"),
    Appointment("appointment"),
    File("file"),
    Url("url"),
    Options("options"),
    SelectedOptions("selectedoptions")
}
