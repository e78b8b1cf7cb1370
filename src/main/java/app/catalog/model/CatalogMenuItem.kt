package app.catalog.model

import com.google.gson.annotations.SerializedName

/**
 * Model representing a catalog menu item with properties and metadata.
 */
class CatalogMenuItem(

    /**
     * The id of this menu item.
     */
    @field:SerializedName("id")
    val id: String,

    /**
     * The index to define order of menu items
     */
    @field:SerializedName("sortIndex")
    val sortIndex: Int,

    /**
     * The id of the parent menu item, if any.
     */
    @field:SerializedName("parentId")
    val parentId: String?,

    /**
     * The url of this menu item.
     */
    @field:SerializedName("url")
    val url: String,

    /**
     * The name of this menu item.
     */
    @field:SerializedName("name")
    val name: String,

    /**
     * The title of this menu item.
     */
    @field:SerializedName("title")
    val title: String?,

    /**
     * The description of this menu item.
     */
    @field:SerializedName("description")
    val description: String?,

    /**
     * The target for the link of this menu item.
     */
    @field:SerializedName("target")
    val target: String?,

    /**
     * CSS classes of this menu item.
     */
    @field:SerializedName("cssClasses")
    val cssClasses: List<String>,

    /**
     * Additional properties of this menu item.
     */
    @field:SerializedName("properties")
    val properties: Map<String, String>,

    /**
     * Extended thumbnails of this menu item.
     */
    @field:SerializedName("thumbnailsExtended")
    val thumbnailsExtended: Map<String, CatalogThumbnail>



) {

    /**
     * Compares all eleven properties. cssClasses is a List, so the same classes in another order
     * make two items unequal. properties and thumbnailsExtended compare as maps, whatever their
     * entry order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CatalogMenuItem) return false

        if (id != other.id) return false
        if (sortIndex != other.sortIndex) return false
        if (parentId != other.parentId) return false
        if (url != other.url) return false
        if (name != other.name) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (target != other.target) return false
        if (cssClasses != other.cssClasses) return false
        if (properties != other.properties) return false
        if (thumbnailsExtended != other.thumbnailsExtended) return false

        return true
    }

    /**
     * Mirrors equals field for field so that equal items hash alike. sortIndex is added as is,
     * since an Int hashes to itself: an id hash of 10 and a sortIndex of 3 give 31 * 10 + 3 = 313
     * after the second step. A null parentId, title, description or target adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + sortIndex
        result = 31 * result + (parentId?.hashCode() ?: 0)
        result = 31 * result + url.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (target?.hashCode() ?: 0)
        result = 31 * result + cssClasses.hashCode()
        result = 31 * result + properties.hashCode()
        result = 31 * result + thumbnailsExtended.hashCode()
        return result
    }

    override fun toString(): String {
        return "CatalogMenuItem(id=$id, sortIndex=$sortIndex, parentId=$parentId, url=$url, name=$name, title=$title, description=$description, target=$target, cssClasses=$cssClasses, properties=$properties, thumbnailsExtended=$thumbnailsExtended)"
    }


}
