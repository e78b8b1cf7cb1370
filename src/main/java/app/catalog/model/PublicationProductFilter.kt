/*
 * Describes a product filter as a tree that Gson maps from JSON. The fields and and or hold nested
 * filters under the keys AND and OR, and the other fields are leaf conditions that stay null when
 * unset. equals and hashCode recurse into the nested lists, so two filter trees compare by
 * structure and content.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName

public class PublicationProductFilter(
    @field:SerializedName("AND")
    public val and: List<PublicationProductFilter>? = null,

    @field:SerializedName("OR")
    public val or: List<PublicationProductFilter>? = null,

    @field:SerializedName("type")
    public val type: PublicationProductTypeFilter? = null,

    @field:SerializedName("productId")
    public val productId: StringFilter? = null,

    @field:SerializedName("purchased")
    public val purchased: BooleanFilter? = null,

    @field:SerializedName("hidden")
    public val hidden: BooleanFilter? = null,

    @field:SerializedName("properties")
    public val properties: MapFilter? = null,
) {
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is PublicationProductFilter) return false

        // Lists compare in order and call this equals on each nested filter, so AND [a, b] differs
        // from AND [b, a].
        if(and != other.and) return false
        if(or != other.or) return false
        if(type != other.type) return false
        if(productId != other.productId) return false
        if(purchased != other.purchased) return false
        if(hidden != other.hidden) return false
        if(properties != other.properties) return false

        return true

    }

    /**
     * Each step adds first and then multiplies, result = 31 * (result + h), and properties is
     * added last without a multiplier. A filter with only type set, whose hash is h, ends at
     * 923521 * h, and a filter with every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * (result + (and?.hashCode() ?: 0))
        result = 31 * (result + (or?.hashCode() ?: 0))
        result = 31 * (result + (type?.hashCode() ?: 0))
        result = 31 * (result + (productId?.hashCode() ?: 0))
        result = 31 * (result + (purchased?.hashCode() ?: 0))
        result = 31 * (result + (hidden?.hashCode() ?: 0))
        result += (properties?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PublicationProductFilter(and=$and, or=$or, type=$type, productId=$productId, purchased=$purchased, hidden=$hidden, properties=$properties)"
    }


}
