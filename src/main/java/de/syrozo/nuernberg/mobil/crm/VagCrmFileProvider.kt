/*
 * Empty FileProvider subclass; all behavior comes from AndroidX FileProvider.
 */
package de.syrozo.nuernberg.mobil.crm

import androidx.core.content.FileProvider

class VagCrmFileProvider : FileProvider()
