package com.obsalio

/**
 * An SDK push, sent as JSON in the data key "_nm" of the remote message.
 */
class ObsalioPushObject {
    var pushId: String? = null
    var pushInstanceId: String? = null
    var title: String? = null
    var text: String? = null
    var mediaUrl: String? = null
    var pushAction: ObsalioPushAction? = null
    var interactiveActions: List<ObsalioInteractiveAction> = emptyList()
    var customJson: String? = null
    var actionId: String? = null
    var pushStyle: ObsalioPushStyle = ObsalioPushStyle()
}

/**
 * What a push or one of its buttons does when clicked.
 */
class ObsalioPushAction {
    var type: String? = null
    var deeplink: String? = null
    var url: String? = null

    companion object {
        const val TYPE_OPEN_APP = "openApp"
        const val TYPE_DEEPLINK = "deeplink"
        const val TYPE_URL = "url"
        const val TYPE_NONE = "none"
    }
}

class ObsalioInteractiveAction {
    var id: String? = null
    var title: String? = null
    var action: ObsalioPushAction? = null
    var customJson: String? = null
}

class ObsalioPushStyle {
    var carouselObjects: List<ObsalioCarouselObject> = emptyList()
}

class ObsalioCarouselObject {
    var id: String? = null
    var title: String? = null
    var action: ObsalioPushAction? = null
}
