/*
 * Parcelable team selection; every field is nullable, and the Parcelize plugin generates the
 * parcel code.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectedTeamParcelable(val id: Long?, val rewriteId: String?, val name: String?, val logo: String?) : Parcelable
