package app.issue

/** A store product's details (IssuePurchaseView wraps the SkuDetails). */
interface Sku
