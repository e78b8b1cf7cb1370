/*
 * Holds an issue preview's id, version, content length, optional page count and state as Gson maps
 * them. It gives the class hand-written value equality over those five fields, which lets
 * CatalogIssue compare and hash a preview by content.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName

public class CatalogPreviewIssue(

    /**
     * Id of the preview issue
     */
    @field:SerializedName("id")
    public val id: String,

    /**
     * The version of this issue.
     */
    @field:SerializedName("version")
    public val version: Int,

    /**
     * The content length of this issue.
     */
    @field:SerializedName("contentLength")
    public val contentLength: Long,

    /**
     * The total number of pages of this issue, if set
     */
    @field:SerializedName("numberOfPages")
    public val numberOfPages: Int?,

    /**
     * State of this issue.
     */
    @field:SerializedName("state")
    public val state: CatalogIssueState
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CatalogPreviewIssue) return false

        if (id != other.id) return false
        if (version != other.version) return false
        if (contentLength != other.contentLength) return false
        // numberOfPages is nullable: two nulls match, and in hashCode a null adds 0.
        if (numberOfPages != other.numberOfPages) return false
        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Uses the same 31 * result + h fold over the same fields equals checks, so equal previews
        // hash alike.
        result = 31 * result + version.hashCode()
        result = 31 * result + contentLength.hashCode()
        result = 31 * result + (numberOfPages?.hashCode() ?: 0)
        result = 31 * result + state.hashCode()
        return result
    }

    /**
     * Lists all five fields, with state rendered through its own toString.
     */
    override fun toString(): String {
        return "DefaultCatalogPreviewIssue(id=$id, version=$version, contentLength=$contentLength, numberOfPages=$numberOfPages, state=$state)"
    }
}
