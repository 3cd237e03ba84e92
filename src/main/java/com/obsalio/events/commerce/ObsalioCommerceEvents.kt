/*
 * Commerce events and the product value several of them share. ObsalioProduct can only be made
 * through its Builder, which takes id, name and price up front and the other attributes through
 * chained setters. The cart-add, cart-remove, comment, rate, view and wish-list events wrap one
 * product under the key "product" and add their own counts or rating. The cart, order-cancel and
 * purchase events carry totals directly, with no product. Because the product's properties are
 * also @Expose-annotated, an @Expose-honouring Gson writes the product as a nested object inside
 * the event.
 */
package com.obsalio.events.commerce

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

/**
 * The private constructor leaves Builder.build as the only way to create a product. Every property
 * is a val, so a built product's fields cannot be reassigned.
 */
class ObsalioProduct private constructor(
    @Expose @SerializedName("ea") val id: String,
    @Expose @SerializedName("eb") val name: String,
    @Expose @SerializedName("eq") val price: Double?,
    @Expose @SerializedName("gd") val brandId: String?,
    @Expose @SerializedName("eh") val brandName: String?,
    @Expose @SerializedName("ge") val campaignId: String?,
    @Expose @SerializedName("ga") val categoryIds: List<String>?,
    @Expose @SerializedName("ef") val categoryNames: List<String>?,
    @Expose @SerializedName("eg") val keywords: List<String>?,
    @Expose @SerializedName("ei") val variant: String?
) {

    /**
     * id and name are non-null Kotlin parameters, so a Java caller passing null fails at this
     * call. price may be null.
     */
    class Builder(private val id: String, private val name: String, private val price: Double?) {
        private var brandId: String? = null
        private var brandName: String? = null
        private var campaignId: String? = null
        private var categoryIds: List<String>? = null
        private var categoryNames: List<String>? = null
        private var keywords: List<String>? = null
        private var variant: String? = null

        /**
         * Each setter assigns its field and returns the Builder through apply, so calls chain. A
         * repeated call keeps the last value, and passing null clears the field.
         */
        fun setBrandId(brandId: String?) = apply { this.brandId = brandId }
        fun setBrandName(brandName: String?) = apply { this.brandName = brandName }
        fun setCampaignId(campaignId: String?) = apply { this.campaignId = campaignId }
        fun setCategoryIds(categoryIds: List<String>?) = apply { this.categoryIds = categoryIds }
        fun setCategoryNames(categoryNames: List<String>?) = apply { this.categoryNames = categoryNames }
        fun setKeywords(keywords: List<String>?) = apply { this.keywords = keywords }
        fun setVariant(variant: String?) = apply { this.variant = variant }

        /**
         * build passes the Builder's current values into a new product. Setter calls made after
         * build reassign only the Builder's fields, not those of products already built.
         */
        fun build() = ObsalioProduct(id, name, price, brandId, brandName, campaignId, categoryIds, categoryNames, keywords, variant)
    }
}

/**
 * The product is required at construction. count and basketTotal stay null, and are omitted under
 * Gson's defaults, unless set.
 */
class ObsalioEventCartAddProduct(@Expose @SerializedName("product") val product: ObsalioProduct) : ObsalioEvent() {
    @Expose @SerializedName("ec") var count: Int? = null
    @Expose @SerializedName("er") var basketTotal: Double? = null

    override fun eventCode(): String = "n:cap"
}

class ObsalioEventCartRemoveProduct(@Expose @SerializedName("product") val product: ObsalioProduct) : ObsalioEvent() {
    @Expose @SerializedName("ec") var count: Int? = null

    override fun eventCode(): String = "n:crp"
}

class ObsalioEventCartView : ObsalioEvent() {
    @Expose @SerializedName("er") var subTotal: Double? = null
    @Expose @SerializedName("ec") var itemCount: Int? = null

    override fun eventCode(): String = "n:ctv"
}

class ObsalioEventOrderCancel : ObsalioEvent() {
    @Expose @SerializedName("er") var subTotal: Double? = null
    @Expose @SerializedName("ec") var itemCount: Int? = null
    @Expose @SerializedName("es") var grandTotal: Double? = null
    @Expose @SerializedName("em") var paymentMethod: String? = null

    override fun eventCode(): String = "n:oc"
}

/**
 * The comment, view and wish-list events carry only the product, so their payloads differ by event
 * code alone.
 */
class ObsalioEventProductComment(@Expose @SerializedName("product") val product: ObsalioProduct) : ObsalioEvent() {
    override fun eventCode(): String = "n:pc"
}

class ObsalioEventProductRate(@Expose @SerializedName("product") val product: ObsalioProduct) : ObsalioEvent() {
    @Expose @SerializedName("eo") var rating: Int? = null

    override fun eventCode(): String = "n:pr"
}

class ObsalioEventProductView(@Expose @SerializedName("product") val product: ObsalioProduct) : ObsalioEvent() {
    override fun eventCode(): String = "n:pv"
}

class ObsalioEventWishList(@Expose @SerializedName("product") val product: ObsalioProduct) : ObsalioEvent() {
    override fun eventCode(): String = "n:wl"
}

class ObsalioEventPurchase : ObsalioEvent() {
    @Expose @SerializedName("er") var subTotal: Double? = null
    @Expose @SerializedName("ec") var itemCount: Int? = null
    @Expose @SerializedName("fz") var productCount: Int? = null
    @Expose @SerializedName("es") var grandTotal: Double? = null
    @Expose @SerializedName("em") var paymentMethod: String? = null
    @Expose @SerializedName("ep") var shippingCost: Double? = null
    /**
     * discount reuses the key "el", which ObsalioEventScreenView uses for timeInPage.
     */
    @Expose @SerializedName("el") var discount: Double? = null
    @Expose @SerializedName("ek") var coupon: String? = null

    override fun eventCode(): String = "n:pu"
}
