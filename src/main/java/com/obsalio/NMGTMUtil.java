/*
 * Converts a Google Tag Manager data map into one Obsalio event and passes it to
 * Obsalio.sendEvent. sendNMEventByMap removes and checks "action_type", removes "class_name", then
 * switches on that name. Each branch copies optional keys onto a new event, and product and
 * content events also need createObsalioProduct or createObsalioContent to succeed. Numbers go
 * through asDouble and asInteger, which give null instead of failing. A missing required field
 * ends the call silently through the two Throwable subclasses. The class holds no state, so calls
 * share nothing.
 */
package com.obsalio;

import com.obsalio.events.ObsalioEventBannerOpen;
import com.obsalio.events.ObsalioEventCategoryView;
import com.obsalio.events.ObsalioEventInAppPurchase;
import com.obsalio.events.ObsalioEventLogin;
import com.obsalio.events.ObsalioEventRegister;
import com.obsalio.events.ObsalioEventScreenView;
import com.obsalio.events.ObsalioEventSearch;
import com.obsalio.events.ObsalioEventShare;
import com.obsalio.events.commerce.ObsalioEventCartAddProduct;
import com.obsalio.events.commerce.ObsalioEventCartRemoveProduct;
import com.obsalio.events.commerce.ObsalioEventCartView;
import com.obsalio.events.commerce.ObsalioEventOrderCancel;
import com.obsalio.events.commerce.ObsalioEventProductComment;
import com.obsalio.events.commerce.ObsalioEventProductRate;
import com.obsalio.events.commerce.ObsalioEventProductView;
import com.obsalio.events.commerce.ObsalioEventPurchase;
import com.obsalio.events.commerce.ObsalioEventWishList;
import com.obsalio.events.commerce.ObsalioProduct;
import com.obsalio.events.media.ObsalioContent;
import com.obsalio.events.media.ObsalioEventContentComment;
import com.obsalio.events.media.ObsalioEventContentRate;
import com.obsalio.events.media.ObsalioEventContentView;

import java.util.List;
import java.util.Map;

/**
 * Turns flat key/value maps from Google Tag Manager into Obsalio events. The same short key means
 * different fields for different events. For example, "ea" is an id for products and banners, the
 * page name for screen views and the shared content for shares.
 */
public class NMGTMUtil {

    /**
     * sendNMEventByMap removes this key from the caller's map and uses its value to choose a
     * switch branch.
     */
    private static final String CLASSNAME_TYPE_KEY = "class_name";
    /**
     * Removed from the caller's map before any field is read, so builders never see it.
     */
    private static final String ACTION_TYPE_KEY = "action_type";

    /**
     * Only this action_type value passes. An absent key reaches String.valueOf as null and becomes
     * the text "null", which fails and sends a GTM log event instead.
     */
    private static final String NM_EVENT_ACTION_TYPE = "obsalio_event";

    /**
     * These names are the case labels of the switch and the exact text GTM must send under
     * class_name. They have to stay compile-time constants to remain valid case labels.
     */
    private static final String KEY_ObsalioEventCartAddProduct = "ObsalioEventCartAddProduct";
    private static final String KEY_ObsalioEventCartRemoveProduct = "ObsalioEventCartRemoveProduct";
    private static final String KEY_ObsalioEventProductComment = "ObsalioEventProductComment";
    private static final String KEY_ObsalioEventProductRate = "ObsalioEventProductRate";
    private static final String KEY_ObsalioEventProductView = "ObsalioEventProductView";
    private static final String KEY_ObsalioEventWishList = "ObsalioEventWishList";
    private static final String KEY_ObsalioEventCartView = "ObsalioEventCartView";
    private static final String KEY_ObsalioEventOrderCancel = "ObsalioEventOrderCancel";
    private static final String KEY_ObsalioEventPurchase = "ObsalioEventPurchase";
    private static final String KEY_ObsalioEventContentComment = "ObsalioEventContentComment";
    private static final String KEY_ObsalioEventContentRate = "ObsalioEventContentRate";
    private static final String KEY_ObsalioEventContentView = "ObsalioEventContentView";
    private static final String KEY_ObsalioEventBannerOpen = "ObsalioEventBannerOpen";
    private static final String KEY_ObsalioEventCategoryView = "ObsalioEventCategoryView";
    private static final String KEY_ObsalioEventLogin = "ObsalioEventLogin";
    private static final String KEY_ObsalioEventRegister = "ObsalioEventRegister";
    private static final String KEY_ObsalioEventSearch = "ObsalioEventSearch";
    private static final String KEY_ObsalioEventShare = "ObsalioEventShare";
    private static final String KEY_ObsalioEventScreenView = "ObsalioEventScreenView";
    private static final String KEY_ObsalioEventInAppPurchase = "ObsalioEventInAppPurchase";

    /**
     * A Number converts directly, and a String must parse as a double: "3.5" gives 3.5 and "abc"
     * gives null. null, Booleans, Lists and any other type also give null, which callers pass on
     * to setters unchanged.
     */
    public static Double asDouble(Object o) {
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        } else if (o instanceof String) {
            try {
                return Double.parseDouble((String) o);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    /**
     * A Number is narrowed with intValue, so 2.9 gives 2 and a long above Integer.MAX_VALUE wraps.
     * A String goes through parseInt, so "2" gives 2 but "2.9" gives null.
     */
    public static Integer asInteger(Object o) {
        if (o instanceof Number) {
            return ((Number) o).intValue();
        } else if (o instanceof String) {
            try {
                return Integer.parseInt((String) o);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    /**
     * ea, eb and eq must be present as keys. eq still goes through asDouble, so "abc" reaches the
     * builder as a null price rather than failing the check. A null map throws
     * NullPointerException on containsKey, which the catch logs and turns into
     * ObsalioProductException.
     */
    public static ObsalioProduct createObsalioProduct(Map<String, Object> data) throws ObsalioProductException {
        // The logger is injected lazily and resolved by getValue only on the failure paths.
        kotlin.Lazy<ObsalioLogger> logger = ObsalioKoinJavaComponent.inject(ObsalioLogger.class);
        try {
            // ObsalioProductException extends Throwable, not Exception, so this throw skips the
            // catch below and the error is logged only once.
            if (!data.containsKey("ea")
                    || !data.containsKey("eb")
                    || !data.containsKey("eq")) {
                logger.getValue().e("ID, Name and Price must be given for creating a ObsalioProduct event.");
                throw new ObsalioProductException();
            }
            // "gd" accepts any value through String.valueOf. "eh", "ge" and "ei" must already be
            // Strings, and the list keys must hold Lists. A wrong type throws ClassCastException,
            // which is logged and rethrown as ObsalioProductException.
            return new ObsalioProduct.Builder(String.valueOf(data.get("ea")), String.valueOf(data.get("eb")), asDouble(data.get("eq")))
                    .setBrandId(data.containsKey("gd") ? String.valueOf(data.get("gd")) : null)
                    .setBrandName(data.containsKey("eh") ? (String) data.get("eh") : null)
                    .setCampaignId(data.containsKey("ge") ? (String) data.get("ge") : null)
                    .setCategoryIds(data.containsKey("ga") ? (List) data.get("ga") : null)
                    .setCategoryNames(data.containsKey("ef") ? (List) data.get("ef") : null)
                    .setKeywords(data.containsKey("eg") ? (List) data.get("eg") : null)
                    .setVariant(data.containsKey("ei") ? (String) data.get("ei") : null)
                    .build();
        } catch (Exception e) {
            // getMessage can be null, for example for a bare NullPointerException, and the logged
            // text then ends in "null".
            logger.getValue().e("Cannot create ObsalioProduct! Reason :: " + e.getMessage());
            throw new ObsalioProductException();
        }
    }

    /**
     * Same contract as createObsalioProduct, with "ed" as the required type. It goes through
     * asInteger, so "2" gives 2 but "2.0" gives null.
     */
    public static ObsalioContent createObsalioContent(Map<String, Object> data) throws ObsalioContentException {
        // Lazily injected as in createObsalioProduct, so a successful build never resolves the
        // logger.
        kotlin.Lazy<ObsalioLogger> logger = ObsalioKoinJavaComponent.inject(ObsalioLogger.class);
        try {
            // Only key presence is checked. An "ed" of "video" passes here and becomes a null type
            // through asInteger.
            if (!data.containsKey("ea")
                    || !data.containsKey("eb")
                    || !data.containsKey("ed")) {
                logger.getValue().e("ID, Name and Type must be given for creating a ObsalioContent event.");
                throw new ObsalioContentException();
            }
            // "ee" accepts any value. The list keys must hold Lists, or the ClassCastException
            // becomes ObsalioContentException.
            return new ObsalioContent.Builder(String.valueOf(data.get("ea")), String.valueOf(data.get("eb")), asInteger(data.get("ed")))
                    .setProvider(data.containsKey("ee") ? String.valueOf(data.get("ee")) : null)
                    .setCategoryIds(data.containsKey("ga") ? (List) data.get("ga") : null)
                    .setCategoryNames(data.containsKey("ef") ? (List) data.get("ef") : null)
                    .setKeywords(data.containsKey("eg") ? (List) data.get("eg") : null)
                    .build();
        } catch (Exception e) {
            // Any builder or cast failure ends up as ObsalioContentException, which
            // sendNMEventByMap catches so that nothing is sent.
            logger.getValue().e("Cannot create ObsalioContent! Reason :: " + e.getMessage());
            throw new ObsalioContentException();
        }
    }

    /**
     * Matches only the nine commerce names. Content, banner, category, login, register, search,
     * share, screen view and in-app purchase names return false, although sendNMEventByMap handles
     * them. A null argument throws NullPointerException.
     */
    public static boolean isNMEvent(String obsalioEvent) {
        return
                obsalioEvent.equals(KEY_ObsalioEventCartAddProduct)
                        || obsalioEvent.equals(KEY_ObsalioEventCartRemoveProduct)
                        || obsalioEvent.equals(KEY_ObsalioEventProductComment)
                        || obsalioEvent.equals(KEY_ObsalioEventProductRate)
                        || obsalioEvent.equals(KEY_ObsalioEventProductView)
                        || obsalioEvent.equals(KEY_ObsalioEventWishList)
                        || obsalioEvent.equals(KEY_ObsalioEventCartView)
                        || obsalioEvent.equals(KEY_ObsalioEventOrderCancel)
                        || obsalioEvent.equals(KEY_ObsalioEventPurchase)
                ;
    }

    /**
     * Mutates the caller's map by removing action_type and class_name, and the map is removed from
     * even when the action type fails the check. A null map throws NullPointerException.
     */
    public static void sendNMEventByMap(Map<String, Object> data) {
        if (!NM_EVENT_ACTION_TYPE.equals(String.valueOf(data.remove(ACTION_TYPE_KEY)))) {
            Obsalio.sendEvent(new ObsalioLogEvent("GTM", "Invalid action type."));
            return;
        }
        // A missing class_name becomes "null" and an unknown name matches no case. Either way
        // event stays null and nothing is sent or logged.
        String eventName = String.valueOf(data.remove(CLASSNAME_TYPE_KEY));
        ObsalioEvent event = null;
        // Only the two creation exceptions are caught. A ClassCastException from a (List) cast in
        // a branch that builds no product or content, such as banner keywords, reaches the caller.
        try {
            switch (eventName) {
                // Braces give this case its own scope, so specificEvent can be declared again in
                // the next case.
                case KEY_ObsalioEventCartAddProduct: {
                    event = new ObsalioEventCartAddProduct(createObsalioProduct(data));
                    ObsalioEventCartAddProduct specificEvent = (ObsalioEventCartAddProduct) event;
                    // Optional fields: "ec" is the count and "er" the basket total. A non-numeric
                    // value sets null rather than skipping the setter.
                    if (data.containsKey("ec")) {
                        specificEvent.setCount(asInteger(data.get("ec")));
                    }
                    if (data.containsKey("er")) {
                        specificEvent.setBasketTotal(asDouble(data.get("er")));
                    }
                }
                break;
                // Needs the same three product keys as cart add. Only "ec" is read on top of them.
                case KEY_ObsalioEventCartRemoveProduct: {
                    event = new ObsalioEventCartRemoveProduct(createObsalioProduct(data));
                    ObsalioEventCartRemoveProduct specificEvent = (ObsalioEventCartRemoveProduct) event;
                    if (data.containsKey("ec")) {
                        specificEvent.setCount(asInteger(data.get("ec")));
                    }
                }
                break;
                // createObsalioProduct throws before the constructor runs, so a failed product
                // never leaves a half-built event.
                case KEY_ObsalioEventProductComment:
                    event = new ObsalioEventProductComment(createObsalioProduct(data));
                    break;
                // No braces here, so specificEvent belongs to the whole switch scope. Any later
                // case must use a different variable name.
                case KEY_ObsalioEventProductRate:
                    event = new ObsalioEventProductRate(createObsalioProduct(data));
                    ObsalioEventProductRate specificEvent = (ObsalioEventProductRate) event;
                    // "eo" is the rating and is read with asInteger, so "4" gives 4 and "4.5"
                    // gives null.
                    if (data.containsKey("eo")) {
                        specificEvent.setRating(asInteger(data.get("eo")));
                    }
                    break;
                case KEY_ObsalioEventProductView:
                    event = new ObsalioEventProductView(createObsalioProduct(data));
                    break;
                case KEY_ObsalioEventWishList:
                    event = new ObsalioEventWishList(createObsalioProduct(data));
                    break;
                // No product is needed. "er" is the subtotal and "ec" the item count, the same
                // keys that mean basket total and count for cart add.
                case KEY_ObsalioEventCartView:
                    event = new ObsalioEventCartView();
                    ObsalioEventCartView cartViewEvent = (ObsalioEventCartView) event;
                    if (data.containsKey("er")) {
                        cartViewEvent.setSubTotal(asDouble(data.get("er")));
                    }
                    if (data.containsKey("ec")) {
                        cartViewEvent.setItemCount(asInteger(data.get("ec")));
                    }
                    break;
                // Every field is optional, so a map holding only the two control keys still sends
                // an empty cancel event.
                case KEY_ObsalioEventOrderCancel:
                    event = new ObsalioEventOrderCancel();
                    ObsalioEventOrderCancel orderCancelEvent = (ObsalioEventOrderCancel) event;
                    if (data.containsKey("er")) {
                        orderCancelEvent.setSubTotal(asDouble(data.get("er")));
                    }
                    if (data.containsKey("ec")) {
                        orderCancelEvent.setItemCount(asInteger(data.get("ec")));
                    }
                    if (data.containsKey("es")) {
                        orderCancelEvent.setGrandTotal(asDouble(data.get("es")));
                    }
                    if (data.containsKey("em")) {
                        orderCancelEvent.setPaymentMethod(String.valueOf(data.get("em")));
                    }

                    break;
                // "el" is the discount here, while the screen-view branch reads the same key as
                // time in page. No product list is set on this event.
                case KEY_ObsalioEventPurchase:
                    event = new ObsalioEventPurchase();
                    ObsalioEventPurchase purchaseEvent = (ObsalioEventPurchase) event;
                    if (data.containsKey("er")) {
                        purchaseEvent.setSubTotal(asDouble(data.get("er")));
                    }
                    if (data.containsKey("ec")) {
                        purchaseEvent.setItemCount(asInteger(data.get("ec")));
                    }
                    if (data.containsKey("fz")) {
                        purchaseEvent.setProductCount(asInteger(data.get("fz")));
                    }
                    if (data.containsKey("es")) {
                        purchaseEvent.setGrandTotal(asDouble(data.get("es")));
                    }
                    if (data.containsKey("em")) {
                        purchaseEvent.setPaymentMethod(String.valueOf(data.get("em")));
                    }
                    if (data.containsKey("ep")) {
                        purchaseEvent.setShippingCost(asDouble(data.get("ep")));
                    }
                    if (data.containsKey("el")) {
                        purchaseEvent.setDiscount(asDouble(data.get("el")));
                    }
                    if (data.containsKey("ek")) {
                        purchaseEvent.setCoupon(String.valueOf(data.get("ek")));
                    }
                    data.containsKey("items");
                    break;
                // Content events need ea, eb and ed through createObsalioContent and read nothing
                // else from the map.
                case KEY_ObsalioEventContentComment:
                    event = new ObsalioEventContentComment(createObsalioContent(data));
                    break;
                // "eo" is the rating, parsed exactly as for product rating.
                case KEY_ObsalioEventContentRate:
                    event = new ObsalioEventContentRate(createObsalioContent(data));
                    ObsalioEventContentRate specificRateEvent = (ObsalioEventContentRate) event;
                    if (data.containsKey("eo")) {
                        specificRateEvent.setRating(asInteger(data.get("eo")));
                    }
                    break;
                case KEY_ObsalioEventContentView:
                    event = new ObsalioEventContentView(createObsalioContent(data));
                    break;
                // "ea" is the banner id. "eg" is cast to List unchecked, so a String value throws
                // ClassCastException out of this method.
                case KEY_ObsalioEventBannerOpen:
                    event = new ObsalioEventBannerOpen();
                    ObsalioEventBannerOpen bannerOpenEvent = (ObsalioEventBannerOpen) event;
                    if (data.containsKey("ea")) {
                        bannerOpenEvent.setId(String.valueOf(data.get("ea")));
                    }
                    if (data.containsKey("eg")) {
                        bannerOpenEvent.setKeywords((List) data.get("eg"));
                    }
                    break;
                // Both fields go through String.valueOf, so a List under "ga" such as [1, 2]
                // becomes the id "[1, 2]".
                case KEY_ObsalioEventCategoryView:
                    event = new ObsalioEventCategoryView();
                    ObsalioEventCategoryView categoryViewEvent = (ObsalioEventCategoryView) event;
                    if (data.containsKey("ga")) {
                        categoryViewEvent.setId(String.valueOf(data.get("ga")));
                    }
                    if (data.containsKey("ef")) {
                        categoryViewEvent.setName(String.valueOf(data.get("ef")));
                    }
                    break;
                // "uid" is the only field read, and an absent uid still sends the event.
                case KEY_ObsalioEventLogin:
                    event = new ObsalioEventLogin();
                    ObsalioEventLogin obsalioEventLogin = (ObsalioEventLogin) event;
                    if (data.containsKey("uid")) {
                        obsalioEventLogin.setUserId(String.valueOf(data.get("uid")));
                    }
                    break;
                // Reads the same single "uid" key as login.
                case KEY_ObsalioEventRegister:
                    event = new ObsalioEventRegister();
                    ObsalioEventRegister obsalioEventRegister = (ObsalioEventRegister) event;
                    if (data.containsKey("uid")) {
                        obsalioEventRegister.setUserId(String.valueOf(data.get("uid")));
                    }
                    break;
                // "en" is the query and "ec" the result count.
                case KEY_ObsalioEventSearch:
                    event = new ObsalioEventSearch();
                    ObsalioEventSearch obsalioEventSearch = (ObsalioEventSearch) event;
                    if (data.containsKey("en")) {
                        obsalioEventSearch.setQuery(String.valueOf(data.get("en")));
                    }
                    if (data.containsKey("ec")) {
                        obsalioEventSearch.setResultCount(asInteger(data.get("ec")));
                    }
                    break;
                // "ej" is the channel, and "ea" is the shared content rather than an id.
                case KEY_ObsalioEventShare:
                    event = new ObsalioEventShare();
                    ObsalioEventShare obsalioEventShare = (ObsalioEventShare) event;
                    if (data.containsKey("ej")) {
                        obsalioEventShare.setChannel(String.valueOf(data.get("ej")));
                    }
                    if (data.containsKey("ea")) {
                        obsalioEventShare.setContent(String.valueOf(data.get("ea")));
                    }
                    break;
                // Here "ee" is the page id, "ef" the referrer page id and "ej" the referrer page
                // name, unlike the meanings these keys have for product and content.
                case KEY_ObsalioEventScreenView:
                    event = new ObsalioEventScreenView();
                    ObsalioEventScreenView obsalioEventScreenView = (ObsalioEventScreenView) event;
                    if (data.containsKey("ee")) {
                        obsalioEventScreenView.setPageId(String.valueOf(data.get("ee")));
                    }
                    if (data.containsKey("ea")) {
                        obsalioEventScreenView.setPageName(String.valueOf(data.get("ea")));
                    }
                    if (data.containsKey("ef")) {
                        obsalioEventScreenView.setReferrerPageId(String.valueOf(data.get("ef")));
                    }
                    if (data.containsKey("ej")) {
                        obsalioEventScreenView.setReferrerPageName(String.valueOf(data.get("ej")));
                    }
                    if (data.containsKey("ej")) {
                        obsalioEventScreenView.setReferrerPageName(String.valueOf(data.get("ej")));
                    }
                    // "eh" and "ei" must hold Lists. A String throws ClassCastException, which is
                    // not caught here.
                    if (data.containsKey("eh")) {
                        obsalioEventScreenView.setViewList((List) data.get("eh"));
                    }
                    if (data.containsKey("ei")) {
                        obsalioEventScreenView.setReferrerViewList((List) data.get("ei"));
                    }
                    if (data.containsKey("el")) {
                        obsalioEventScreenView.setTimeInPage(asDouble(data.get("el")));
                    }
                    if (data.containsKey("eg")) {
                        obsalioEventScreenView.setKeywords((List) data.get("eg"));
                    }

                    break;
                // Reads the product key names (ea, eb, eq, ec, ga, ef, eg) but requires none of
                // them, unlike createObsalioProduct.
                case KEY_ObsalioEventInAppPurchase:
                    event = new ObsalioEventInAppPurchase();
                    ObsalioEventInAppPurchase obsalioEventInAppPurchase = (ObsalioEventInAppPurchase) event;
                    if (data.containsKey("ea")) {
                        obsalioEventInAppPurchase.setId(String.valueOf(data.get("ea")));
                    }
                    if (data.containsKey("eb")) {
                        obsalioEventInAppPurchase.setName(String.valueOf(data.get("eb")));
                    }
                    if (data.containsKey("eq")) {
                        obsalioEventInAppPurchase.setPrice(asDouble(data.get("eq")));
                    }
                    if (data.containsKey("ec")) {
                        obsalioEventInAppPurchase.setCount(asInteger(data.get("ec")));
                    }
                    if (data.containsKey("ga")) {
                        obsalioEventInAppPurchase.setCategoryIds((List) data.get("ga"));
                    }
                    if (data.containsKey("ef")) {
                        obsalioEventInAppPurchase.setCategoryNames((List) data.get("ef"));
                    }
                    if (data.containsKey("eg")) {
                        obsalioEventInAppPurchase.setKeywords((List) data.get("eg"));
                    }
                    break;
            }
        } catch (ObsalioProductException | ObsalioContentException ne) {
            // The creation methods have already logged the reason, so the event is dropped with no
            // further message.
            return;
        }
        // event is null only when class_name matched no case.
        if (event != null) {
            Obsalio.sendEvent(event);
        }
    }

    /**
     * Extends Throwable rather than Exception, so a catch (Exception) block does not catch it.
     * Callers must catch it by name, as sendNMEventByMap does.
     */
    public static class ObsalioProductException extends Throwable {
    }

    /**
     * Also extends Throwable, for the same reason as ObsalioProductException.
     */
    public static class ObsalioContentException extends Throwable {
    }
}
