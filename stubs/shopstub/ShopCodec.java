/*
 * Turns the request bytes of each shop call into request objects, and turns reply objects back
 * into bytes in the exact field order the app's decoders expect. Readers pull fields one by one
 * from a DataInputStream using the library's default decoders; the shared optional reader takes a
 * leading boolean and returns null when it is true. Each public writer first writes the error
 * flag, false for a normal reply, while writeError writes true followed by the code and the
 * message. The writer then hands nested records to the static Encoder fields, which call one
 * another. Records or fields this code never fills are written as a true absence flag or an empty
 * array, so the byte layout still lines up.
 */
package shopstub;

import com.amazon.rio.j2me.client.codec.AddressDefaultEncoder;
import com.amazon.rio.j2me.client.codec.DateDefaultDecoder;
import com.amazon.rio.j2me.client.codec.DateDefaultEncoder;
import com.amazon.rio.j2me.client.codec.Decoder;
import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.DefaultEncoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.KeyValuePairDefaultEncoder;
import com.amazon.rio.j2me.client.codec.QueryDescriptorDefaultDecoder;
import com.amazon.rio.j2me.client.codec.StreamedResponseListener;
import com.amazon.rio.j2me.client.codec.TradeInOrderOptionsDefaultDecoder;
import com.amazon.rio.j2me.client.codec.TradeInOrderOptionsDefaultEncoder;
import com.amazon.rio.j2me.client.services.ApplicationException;
import com.amazon.rio.j2me.client.services.mShop.BarcodeSearchRequest;
import com.amazon.rio.j2me.client.services.mShop.BasicOfferListing;
import com.amazon.rio.j2me.client.services.mShop.BasicProductInfo;
import com.amazon.rio.j2me.client.services.mShop.BlackCurtainRequest;
import com.amazon.rio.j2me.client.services.mShop.BlackCurtainResponse;
import com.amazon.rio.j2me.client.services.mShop.CartAddition;
import com.amazon.rio.j2me.client.services.mShop.CartItem;
import com.amazon.rio.j2me.client.services.mShop.CartItems;
import com.amazon.rio.j2me.client.services.mShop.CartModification;
import com.amazon.rio.j2me.client.services.mShop.CategoryResult;
import com.amazon.rio.j2me.client.services.mShop.ConditionalOffersSummary;
import com.amazon.rio.j2me.client.services.mShop.CreateTradeInResponse;
import com.amazon.rio.j2me.client.services.mShop.CustomerReview;
import com.amazon.rio.j2me.client.services.mShop.CustomerReviewsInfo;
import com.amazon.rio.j2me.client.services.mShop.CustomerReviewsRequest;
import com.amazon.rio.j2me.client.services.mShop.Date;
import com.amazon.rio.j2me.client.services.mShop.Deal;
import com.amazon.rio.j2me.client.services.mShop.DealSlot;
import com.amazon.rio.j2me.client.services.mShop.DealsRequest;
import com.amazon.rio.j2me.client.services.mShop.Dimension;
import com.amazon.rio.j2me.client.services.mShop.ExtraOfferListing;
import com.amazon.rio.j2me.client.services.mShop.ExtraProductInfo;
import com.amazon.rio.j2me.client.services.mShop.GetListItemsRequest;
import com.amazon.rio.j2me.client.services.mShop.GetTradeInShippersRequest;
import com.amazon.rio.j2me.client.services.mShop.HomeItem;
import com.amazon.rio.j2me.client.services.mShop.HomeRequest;
import com.amazon.rio.j2me.client.services.mShop.HyperText;
import com.amazon.rio.j2me.client.services.mShop.ImageRequest;
import com.amazon.rio.j2me.client.services.mShop.ImageResponse;
import com.amazon.rio.j2me.client.services.mShop.ImagesRequest;
import com.amazon.rio.j2me.client.services.mShop.ListItem;
import com.amazon.rio.j2me.client.services.mShop.ListList;
import com.amazon.rio.j2me.client.services.mShop.LoginData;
import com.amazon.rio.j2me.client.services.mShop.LoginRequest;
import com.amazon.rio.j2me.client.services.mShop.LoginResponse;
import com.amazon.rio.j2me.client.services.mShop.MerchantFeedback;
import com.amazon.rio.j2me.client.services.mShop.MerchantFeedbackRequest;
import com.amazon.rio.j2me.client.services.mShop.MerchantInfo;
import com.amazon.rio.j2me.client.services.mShop.MultiImage;
import com.amazon.rio.j2me.client.services.mShop.Notification;
import com.amazon.rio.j2me.client.services.mShop.OfferListing;
import com.amazon.rio.j2me.client.services.mShop.OfferListingsRequest;
import com.amazon.rio.j2me.client.services.mShop.OffersSummary;
import com.amazon.rio.j2me.client.services.mShop.PersonResult;
import com.amazon.rio.j2me.client.services.mShop.PrimeOneClickStatus;
import com.amazon.rio.j2me.client.services.mShop.ProductImagesRequest;
import com.amazon.rio.j2me.client.services.mShop.ProductRequest;
import com.amazon.rio.j2me.client.services.mShop.ProductWarning;
import com.amazon.rio.j2me.client.services.mShop.PromoSlotRequest;
import com.amazon.rio.j2me.client.services.mShop.QueryDescriptor;
import com.amazon.rio.j2me.client.services.mShop.RecommendedItemsRequest;
import com.amazon.rio.j2me.client.services.mShop.RemembersItem;
import com.amazon.rio.j2me.client.services.mShop.RemembersItemListRequest;
import com.amazon.rio.j2me.client.services.mShop.RemembersNotificationSetting;
import com.amazon.rio.j2me.client.services.mShop.RequestListItem;
import com.amazon.rio.j2me.client.services.mShop.Savings;
import com.amazon.rio.j2me.client.services.mShop.SearchRegistriesRequest;
import com.amazon.rio.j2me.client.services.mShop.SearchRequest;
import com.amazon.rio.j2me.client.services.mShop.SearchResult;
import com.amazon.rio.j2me.client.services.mShop.SearchSuggestionsRequest;
import com.amazon.rio.j2me.client.services.mShop.SimilarItemsRequest;
import com.amazon.rio.j2me.client.services.mShop.SimilarItemsResponse;
import com.amazon.rio.j2me.client.services.mShop.TradeInConditionDesc;
import com.amazon.rio.j2me.client.services.mShop.TradeInItem;
import com.amazon.rio.j2me.client.services.mShop.TradeInList;
import com.amazon.rio.j2me.client.services.mShop.TradeInListAdditionRequest;
import com.amazon.rio.j2me.client.services.mShop.TradeInListUpdateItem;
import com.amazon.rio.j2me.client.services.mShop.TradeInOffer;
import com.amazon.rio.j2me.client.services.mShop.TradeInOrderOptions;
import com.amazon.rio.j2me.client.services.mShop.TradeInOrderResponse;
import com.amazon.rio.j2me.client.services.mShop.TradeInShipper;
import com.amazon.rio.j2me.client.services.mShop.VariationProductInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Stand-in for the shop's server, for tests and local runs: reads each request the way the app's
 * XxxRequestDefaultEncoder writes it and writes each reply the way the app's reply decoder reads
 * it, field for field. An optional field is a boolean (true = absent) before its value; records
 * the stand-in never has (shipping offers, special offers, visual buckets, web links, ...) are sent
 * absent or as empty arrays.
 */
final class ShopCodec {

    private static final Decoder STRING_IN = DefaultDecoder.getStringInstance();
    private static final Decoder INT_IN = DefaultDecoder.getIntegerInstance(Integer.MIN_VALUE, Integer.MAX_VALUE);
    private static final Decoder BOOLEAN_IN = DefaultDecoder.getBooleanInstance();

    private static final Encoder STRING = DefaultEncoder.getStringInstance();
    private static final Encoder INT = DefaultEncoder.getIntegerInstance(Integer.MIN_VALUE, Integer.MAX_VALUE);
    private static final Encoder BOOLEAN = DefaultEncoder.getBooleanInstance();
    private static final Encoder OCTETS = DefaultEncoder.getOctetArrayInstance();
    private static final Encoder RATING = DefaultEncoder.getIntegerInstance(2, 10);
    private static final Encoder KEY_VALUE = new KeyValuePairDefaultEncoder();

    /**
     * An array of records the stand-in never has; only ever written empty.
     */
    private static final Encoder NONE = DefaultEncoder.getArrayInstance(null);

    private ShopCodec() {
    }

    // ---- requests

    static SearchRequest readSearchRequest(DataInputStream in) throws IOException {
        SearchRequest request = new SearchRequest();
        request.setQuery((String) optional(STRING_IN, in));
        request.setCategoryRefinements((Vector) optional(DefaultDecoder.getArrayInstance(STRING_IN), in));
        request.setPage(readInt(in));
        request.setSize(readInt(in));
        request.setMaxImageDimension(readInt(in));
        request.setReturnRefinements((Boolean) optional(BOOLEAN_IN, in));
        request.setQueryDescriptor((QueryDescriptor) optional(new QueryDescriptorDefaultDecoder(), in));
        request.setClickStreamOrigin((String) optional(STRING_IN, in));
        return request;
    }

    static SearchSuggestionsRequest readSearchSuggestionsRequest(DataInputStream in) throws IOException {
        SearchSuggestionsRequest request = new SearchSuggestionsRequest();
        request.setQuery(in.readUTF());
        request.setMaxSuggestions(readInt(in));
        request.setCategory((String) optional(STRING_IN, in));
        return request;
    }

    static ProductRequest readProductRequest(DataInputStream in) throws IOException {
        ProductRequest request = new ProductRequest();
        request.setAsin(in.readUTF());
        request.setOfferId((String) optional(STRING_IN, in));
        request.setMaxImageDimension(readInt(in));
        request.setReviewsCount(readInt(in));
        request.setOfferListingsCount(readInt(in));
        request.setVariationsModelOverride((Integer) optional(DefaultDecoder.getEnumInstance(2), in));
        request.setVariationChild(in.readBoolean());
        request.setNoPrefetchChildren((Boolean) optional(BOOLEAN_IN, in));
        request.setExcludeImage((Boolean) optional(BOOLEAN_IN, in));
        request.setMaxSwatchDimension((Integer) optional(INT_IN, in));
        request.setClickStreamOrigin(in.readUTF());
        request.setMaxSimilaritiesImageDimension((Integer) optional(INT_IN, in));
        request.setSimsCount((Integer) optional(INT_IN, in));
        return request;
    }

    static HomeRequest readHomeRequest(DataInputStream in) throws IOException {
        HomeRequest request = new HomeRequest();
        request.setApplicationStartCount(readInt(in));
        request.setApplicationStarted(in.readBoolean());
        request.setMaxImageDimension((Integer) optional(INT_IN, in));
        request.setReturnHomeItems(in.readBoolean());
        request.setReturnCartItems(in.readBoolean());
        request.setRemembersOldestPendingDate((Integer) optional(INT_IN, in));
        request.setCrashInfo((String) optional(STRING_IN, in));
        request.setReturnPromoSlot0(in.readBoolean() ? null : readPromoSlotRequest(in));
        request.setReturnPromoSlot1(in.readBoolean() ? null : readPromoSlotRequest(in));
        return request;
    }

    private static PromoSlotRequest readPromoSlotRequest(DataInputStream in) throws IOException {
        PromoSlotRequest request = new PromoSlotRequest();
        request.setSlotWidth(readInt(in));
        request.setSlotHeight(readInt(in));
        request.setMaxThumbnailDimension(readInt(in));
        return request;
    }

    static ImagesRequest readImagesRequest(DataInputStream in) throws IOException {
        ImagesRequest request = new ImagesRequest();
        request.setMaxImageDimension((Integer) optional(INT_IN, in));
        request.setImageRequests((Vector) optional(DefaultDecoder.getArrayInstance(new Decoder() {
            public Object decode(DataInputStream dis, StreamedResponseListener callback)
                    throws IOException {
                ImageRequest imageRequest = new ImageRequest();
                imageRequest.setImageName((String) optional(STRING_IN, dis));
                imageRequest.setAsin((String) optional(STRING_IN, dis));
                imageRequest.setClientId((String) optional(STRING_IN, dis));
                return imageRequest;
            }
        }), in));
        return request;
    }

    static ProductImagesRequest readProductImagesRequest(DataInputStream in) throws IOException {
        ProductImagesRequest request = new ProductImagesRequest();
        request.setAsin(in.readUTF());
        request.setMaxImageDimension(readInt(in));
        request.setStartOffset(readInt(in));
        request.setCount(readInt(in));
        return request;
    }

    static LoginRequest readLoginRequest(DataInputStream in) throws IOException {
        LoginRequest request = new LoginRequest();
        request.setEmail(in.readUTF());
        request.setPassword(in.readUTF());
        request.setOneClickDeviceName((String) optional(STRING_IN, in));
        return request;
    }

    /**
     * get_list_lists: the list type, a plain string.
     */
    static String readListType(DataInputStream in) throws IOException {
        return in.readUTF();
    }

    private static Object optional(Decoder decoder, DataInputStream in) throws IOException {
        return in.readBoolean() ? null : decoder.decode(in, null);
    }

    private static int readInt(DataInputStream in) throws IOException {
        return ((Integer) INT_IN.decode(in, null)).intValue();
    }

    // ---- replies; each starts with the error flag

    static void writeError(ApplicationException e, DataOutputStream out) throws IOException {
        out.writeBoolean(true);
        out.writeUTF(e.getErrorCode());
        out.writeUTF(e.getMessage());
    }

    /**
     * Search_Results: counts, results, one image per result, category results, query descriptor.
     */
    static void writeSearchResults(int count, Vector results, Vector images, Vector categories,
            DataOutputStream out) throws IOException {
        out.writeBoolean(false);
        INT.encode(Integer.valueOf(count), out);
        INT.encode(Integer.valueOf(count), out);
        DefaultEncoder.getArrayInstance(SEARCH_RESULT).encode(results, out);
        DefaultEncoder.getArrayInstance(OCTETS).encode(images, out);
        optional(categories, DefaultEncoder.getArrayInstance(CATEGORY_RESULT), out);
        out.writeBoolean(true); // no query descriptor
    }

    static void writeSearchSuggestions(String query, Vector suggestions, DataOutputStream out) throws IOException {
        out.writeBoolean(false);
        STRING.encode(query, out);
        DefaultEncoder.getArrayInstance(STRING).encode(suggestions, out);
    }

    /**
     * Product_Response, fields 0 to 13.
     */
    static void writeProductResponse(PrimeOneClickStatus status, BasicProductInfo product, Savings savings,
            BasicOfferListing offer, ExtraProductInfo extra, byte[] image, Vector multiImages,
            Vector dimensions, Vector variations, DataOutputStream out) throws IOException {
        out.writeBoolean(false);
        PRIME_ONE_CLICK_STATUS.encode(status, out);
        BASIC_PRODUCT.encode(product, out);
        optional(savings, SAVINGS, out);
        optional(offer, BASIC_OFFER, out);
        out.writeBoolean(true); // no one-click shipping offers
        EXTRA_PRODUCT_INFO.encode(extra, out);
        OCTETS.encode(image, out);
        optional(multiImages, DefaultEncoder.getArrayInstance(MULTI_IMAGE), out);
        DefaultEncoder.getArrayInstance(DIMENSION).encode(dimensions, out);
        DefaultEncoder.getArrayInstance(VARIATION_PRODUCT_INFO).encode(variations, out);
        NONE.encode(new Vector(), out); // visual buckets
        out.writeBoolean(true); // no web links
        out.writeBoolean(true); // no web link
        out.writeBoolean(true); // no string
    }

    /**
     * Home_Response, fields 0 to 9; the promo slots are absent. The third string is the count of
     * updated Remembers items.
     */
    static void writeHomeResponse(LoginData loginData, String title, String subTitle, String remembersCount,
            Vector items, CartItems cart, Notification notification, DataOutputStream out) throws IOException {
        out.writeBoolean(false);
        optional(loginData, LOGIN_DATA, out);
        out.writeBoolean(true); // no promo slot 0
        out.writeBoolean(true); // no promo slot 1
        optional(title, STRING, out);
        optional(subTitle, STRING, out);
        optional(remembersCount, STRING, out);
        DefaultEncoder.getArrayInstance(HOME_ITEM).encode(items, out);
        DefaultEncoder.getArrayInstance(STRING).encode(new Vector(), out);
        optional(cart, CART_ITEMS, out);
        optional(notification, NOTIFICATION, out);
    }

    static void writeImageResponses(Vector responses, DataOutputStream out) throws IOException {
        out.writeBoolean(false);
        DefaultEncoder.getArrayInstance(IMAGE_RESPONSE).encode(responses, out);
    }

    static void writeImages(Vector images, DataOutputStream out) throws IOException {
        out.writeBoolean(false);
        DefaultEncoder.getArrayInstance(OCTETS).encode(images, out);
    }

    static void writeLoginResponse(LoginResponse response, DataOutputStream out) throws IOException {
        out.writeBoolean(false);
        optional(response.getLoginData(), LOGIN_DATA, out);
        optional(response.getNotification(), NOTIFICATION, out);
    }

    /**
     * LogoutResponse: the optional failure message.
     */
    static void writeLogoutResponse(String failureMessage, DataOutputStream out) throws IOException {
        out.writeBoolean(false);
        optional(failureMessage, STRING, out);
    }

    static void writeListLists(Vector lists, DataOutputStream out) throws IOException {
        out.writeBoolean(false);
        DefaultEncoder.getArrayInstance(LIST_LIST).encode(lists, out);
    }

    private static void optional(Object value, Encoder encoder, DataOutputStream out) throws IOException {
        out.writeBoolean(value == null);
        if (value != null) {
            encoder.encode(value, out);
        }
    }

    // ---- records

    private static final Encoder PRIME_ONE_CLICK_STATUS = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            PrimeOneClickStatus record = (PrimeOneClickStatus) data;
            BOOLEAN.encode(Boolean.valueOf(record.getIsPrime()), out);
            BOOLEAN.encode(Boolean.valueOf(record.getIsOneClickEnabled()), out);
        }
    };

    private static final Encoder LOGIN_DATA = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            LoginData record = (LoginData) data;
            PRIME_ONE_CLICK_STATUS.encode(record.getPrimeOneClickStatus(), out);
            STRING.encode(record.getFullName(), out);
            optional(record.getDob(), new DateDefaultEncoder(), out);
        }
    };

    private static final Encoder NOTIFICATION = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            Notification record = (Notification) data;
            optional(record.getTitle(), STRING, out);
            STRING.encode(record.getMessage(), out);
            DefaultEncoder.getEnumInstance(5).encode(Integer.valueOf(record.getType()), out);
        }
    };

    private static final Encoder MERCHANT_INFO = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            MerchantInfo record = (MerchantInfo) data;
            STRING.encode(record.getMerchantName(), out);
            STRING.encode(record.getMerchantId(), out);
            optional(record.getLogo(), STRING, out);
            optional(record.getSellerDetailsPageUrl(), STRING, out);
            optional(record.getIsAmazon(), BOOLEAN, out);
        }
    };

    /**
     * HyperText: text, then attributes (none sent), then the line-break flag.
     */
    private static final Encoder HYPER_TEXT = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            HyperText record = (HyperText) data;
            optional(record.getText(), STRING, out);
            out.writeBoolean(true); // no text attributes
            BOOLEAN.encode(Boolean.valueOf(record.getLineBreak()), out);
        }
    };

    private static final Encoder BASIC_PRODUCT = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            BasicProductInfo record = (BasicProductInfo) data;
            STRING.encode(record.getAsin(), out);
            STRING.encode(record.getTitle(), out);
            optional(record.getShortDescription(), STRING, out);
            optional(record.getByLine(), STRING, out);
            optional(record.getProductGroupId(), STRING, out);
            optional(record.getImageUrl(), STRING, out);
            DefaultEncoder.getEnumInstance(5).encode(Integer.valueOf(record.getAvailabilityCondition()), out);
            optional(record.getListPrice(), STRING, out);
            optional(record.getVariationParentAsin(), STRING, out);
            optional(record.getVariationPriceRange(), STRING, out);
            optional(record.getDefaultParent(), BOOLEAN, out);
            optional(record.getUsedAndNewSummary(), OFFERS_SUMMARY, out);
            out.writeBoolean(true); // no new offers summary
            INT.encode(Integer.valueOf(record.getImagesCount()), out);
            optional(record.getAverageOverallRating(), RATING, out);
            INT.encode(Integer.valueOf(record.getCustomerReviewsCount()), out);
            optional(record.getBlackCurtain(), BOOLEAN, out);
            optional(record.getTradeInPrice(), STRING, out);
        }
    };

    private static final Encoder BASIC_OFFER = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            BasicOfferListing record = (BasicOfferListing) data;
            STRING.encode(record.getOfferId(), out);
            MERCHANT_INFO.encode(record.getMerchantInfo(), out);
            STRING.encode(record.getCondition(), out);
            STRING.encode(record.getConditionType(), out);
            STRING.encode(record.getPrice(), out);
            optional(record.getPriceMessage(), STRING, out);
            BOOLEAN.encode(Boolean.valueOf(record.getPriceViolatesMap()), out);
            optional(record.getPriceSavings(), STRING, out);
            optional(record.getPercentSavings(), INT, out);
            BOOLEAN.encode(Boolean.valueOf(record.getGiftWrapAvailable()), out);
            BOOLEAN.encode(Boolean.valueOf(record.getEligibleForSuperSaverShipping()), out);
            BOOLEAN.encode(Boolean.valueOf(record.getEligibleForPrimeShipping()), out);
            DefaultEncoder.getEnumInstance(3).encode(Integer.valueOf(record.getAvailabilityCondition()), out);
            DefaultEncoder.getArrayInstance(HYPER_TEXT).encode(record.getAvailabilityMessages(), out);
            out.writeBoolean(true); // no shipping offer
            out.writeBoolean(true); // no special offer
            optional(record.getFulfilledBy(), STRING, out);
            optional(record.getPoints(), STRING, out);
            out.writeBoolean(true); // no price per unit
        }
    };

    private static final Encoder SEARCH_RESULT = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            SearchResult record = (SearchResult) data;
            BASIC_PRODUCT.encode(record.getBasicProduct(), out);
            optional(record.getBasicOffer(), BASIC_OFFER, out);
        }
    };

    private static final Encoder CATEGORY_RESULT = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            CategoryResult record = (CategoryResult) data;
            STRING.encode(record.getCategory(), out);
            STRING.encode(record.getDisplayName(), out);
            INT.encode(Integer.valueOf(record.getResultCount()), out);
            optional(record.getParent(), STRING, out);
        }
    };

    /**
     * CustomerReviewsInfo: the five star counts, reviews, sort types, star filter and
     * the selected sort type.
     */
    private static final Encoder CUSTOMER_REVIEWS_INFO = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            CustomerReviewsInfo record = (CustomerReviewsInfo) data;
            INT.encode(Integer.valueOf(record.getOneStarCount()), out);
            INT.encode(Integer.valueOf(record.getTwoStarCount()), out);
            INT.encode(Integer.valueOf(record.getThreeStarCount()), out);
            INT.encode(Integer.valueOf(record.getFourStarCount()), out);
            INT.encode(Integer.valueOf(record.getFiveStarCount()), out);
            DefaultEncoder.getArrayInstance(CUSTOMER_REVIEW).encode(
                    record.getReviews() == null ? new Vector() : record.getReviews(), out);
            DefaultEncoder.getArrayInstance(KEY_VALUE).encode(record.getSortTypes(), out);
            optional(record.getSelectedStarFilter(), INT, out);
            STRING.encode(record.getSelectedSortType(), out);
        }
    };

    private static final Encoder SIMILAR_ITEMS = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            SimilarItemsResponse record = (SimilarItemsResponse) data;
            INT.encode(Integer.valueOf(record.getTotalCount()), out);
            DefaultEncoder.getArrayInstance(SEARCH_RESULT).encode(record.getItems(), out);
            DefaultEncoder.getArrayInstance(OCTETS).encode(record.getThumbnails(), out);
            KEY_VALUE.encode(record.getDatasetInfo(), out);
        }
    };

    /**
     * ExtraProductInfo: reviews summary, details, descriptions, offer summaries, offers (none
     * sent), messages (absent), warnings, similar items, videos and track listings (absent).
     */
    private static final Encoder EXTRA_PRODUCT_INFO = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            ExtraProductInfo record = (ExtraProductInfo) data;
            optional(record.getCustomerReviewsInfo(), CUSTOMER_REVIEWS_INFO, out);
            DefaultEncoder.getArrayInstance(KEY_VALUE).encode(record.getDetails(), out);
            DefaultEncoder.getArrayInstance(KEY_VALUE).encode(record.getDescs(), out);
            DefaultEncoder.getArrayInstance(CONDITIONAL_OFFERS_SUMMARY).encode(record.getOfferListSummaries(), out);
            NONE.encode(new Vector(), out); // offers
            out.writeBoolean(true); // no product messages
            optional(record.getProductWarnings(), DefaultEncoder.getArrayInstance(PRODUCT_WARNING), out);
            optional(record.getSimilarItems(), SIMILAR_ITEMS, out);
            out.writeBoolean(true); // no video clips
            out.writeBoolean(true); // no track listings
        }
    };

    private static final Encoder MULTI_IMAGE = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            MultiImage record = (MultiImage) data;
            optional(record.getStandardUrl(), STRING, out);
            optional(record.getHiresUrl(), STRING, out);
        }
    };

    private static final Encoder HOME_ITEM = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            HomeItem record = (HomeItem) data;
            optional(record.getBasicProduct(), BASIC_PRODUCT, out);
            optional(record.getBasicOffer(), BASIC_OFFER, out);
            optional(record.getRemembersId(), STRING, out);
            OCTETS.encode(record.getImage(), out);
        }
    };

    private static final Encoder IMAGE_RESPONSE = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            ImageResponse record = (ImageResponse) data;
            optional(record.getImage(), OCTETS, out);
            optional(record.getClientId(), STRING, out);
        }
    };

    private static final Encoder LIST_LIST = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            ListList record = (ListList) data;
            STRING.encode(record.getListId(), out);
            STRING.encode(record.getListTitle(), out);
            optional(record.getIsDefault(), BOOLEAN, out);
            optional(record.getIsPrivate(), BOOLEAN, out);
        }
    };

    // ---- cart

    /**
     * CartAdditionRequest: the additions, then the click stream origin.
     */
    static Vector readCartAdditions(DataInputStream in) throws IOException {
        Vector additions = (Vector) DefaultDecoder.getArrayInstance(new Decoder() {
            public Object decode(DataInputStream dis, StreamedResponseListener callback) throws IOException {
                CartAddition record = new CartAddition();
                record.setOfferId(dis.readUTF());
                record.setAsin(dis.readUTF());
                record.setListId((String) optional(STRING_IN, dis));
                record.setListItemId((String) optional(STRING_IN, dis));
                record.setDealId((String) optional(STRING_IN, dis));
                record.setQuantity(readInt(dis));
                record.setIsSavedItem(dis.readBoolean());
                return record;
            }
        }).decode(in, null);
        in.readUTF(); // click stream origin
        return additions;
    }

    static Vector readCartModifications(DataInputStream in) throws IOException {
        return (Vector) DefaultDecoder.getArrayInstance(new Decoder() {
            public Object decode(DataInputStream dis, StreamedResponseListener callback) throws IOException {
                CartModification record = new CartModification();
                record.setItemId(dis.readUTF());
                record.setAsin(dis.readUTF());
                record.setOldQuantity(readInt(dis));
                record.setNewQuantity(readInt(dis));
                record.setIsSavedItem(dis.readBoolean());
                return record;
            }
        }).decode(in, null);
    }

    static void writeCartItems(CartItems cart, DataOutputStream out) throws IOException {
        out.writeBoolean(false);
        DefaultEncoder.getArrayInstance(CART_ITEM).encode(cart.getCartItem(), out);
        STRING.encode(cart.getSubtotal(), out);
        optional(cart.getMessages(), DefaultEncoder.getArrayInstance(STRING), out);
        optional(cart.getPointsTotal(), STRING, out);
    }

    private static final Encoder CART_ITEM = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            CartItem record = (CartItem) data;
            STRING.encode(record.getItemId(), out);
            STRING.encode(record.getOfferId(), out);
            STRING.encode(record.getAsin(), out);
            STRING.encode(record.getTitle(), out);
            optional(record.getShortDescription(), STRING, out);
            STRING.encode(record.getPrice(), out);
            INT.encode(Integer.valueOf(record.getQuantity()), out);
            optional(record.getMessages(), DefaultEncoder.getArrayInstance(STRING), out);
            BOOLEAN.encode(Boolean.valueOf(record.getIsSavedItem()), out);
            BOOLEAN.encode(Boolean.valueOf(record.getIsQuantityEditable()), out);
            optional(record.getPoints(), STRING, out);
            optional(record.getMsToExpiry(), INT, out);
            optional(record.getImageUrl(), STRING, out);
            optional(record.getByLine(), STRING, out);
            optional(record.getShippingCharge(), STRING, out);
            optional(record.getEligibleForPrimeShipping(), BOOLEAN, out);
            optional(record.getEligibleForSuperSaverShipping(), BOOLEAN, out);
            optional(record.getBinding(), STRING, out);
        }
    };

    // ---- lists and registries

    /**
     * add_list_items and remove_list_items: an array of RequestListItem (list type, ASIN, list
     * item id, list id; no flags).
     */
    static Vector<RequestListItem> readRequestListItems(DataInputStream in) throws IOException {
        Vector<RequestListItem> items = new Vector<RequestListItem>();
        for (int n = in.readInt(); n > 0; n--) {
            RequestListItem item = new RequestListItem();
            item.setListType(in.readUTF());
            item.setAsin(in.readUTF());
            item.setListItemId(in.readUTF());
            item.setListId(in.readUTF());
            items.addElement(item);
        }
        return items;
    }

    static GetListItemsRequest readGetListItemsRequest(DataInputStream in) throws IOException {
        GetListItemsRequest request = new GetListItemsRequest();
        request.setListType(in.readUTF());
        request.setListId((String) optional(STRING_IN, in));
        request.setSortType((String) optional(STRING_IN, in));
        request.setPage((Integer) optional(INT_IN, in));
        request.setMaxImageDimension(readInt(in));
        request.setSize((Integer) optional(INT_IN, in));
        return request;
    }

    static SearchRegistriesRequest readSearchRegistriesRequest(DataInputStream in) throws IOException {
        SearchRegistriesRequest request = new SearchRegistriesRequest();
        request.setQuery(in.readUTF());
        request.setFirstName((String) optional(STRING_IN, in));
        request.setState((String) optional(STRING_IN, in));
        request.setMonth((Integer) optional(DefaultDecoder.getIntegerInstance(1, 12), in));
        request.setListType(in.readUTF());
        request.setMaxImageDimension(readInt(in));
        request.setPage((Integer) optional(INT_IN, in));
        request.setSize(readInt(in));
        return request;
    }

    /**
     * remove_list_items replies a Null: no bytes after the error flag.
     */
    static void writeNull(DataOutputStream out) throws IOException {
        out.writeBoolean(false);
    }

    /**
     * Get_List_Items_Response: the list, the total count, one page of items and their images.
     */
    static void writeListItems(ListList list, int count, Vector items, Vector images, DataOutputStream out)
            throws IOException {
        out.writeBoolean(false);
        LIST_LIST.encode(list, out);
        INT.encode(Integer.valueOf(count), out);
        optional(items, DefaultEncoder.getArrayInstance(LIST_ITEM), out);
        optional(images, DefaultEncoder.getArrayInstance(OCTETS), out);
    }

    /**
     * Search_Registries_Response: whether people matched, their count, one page of them and their
     * pictures (the stand-in has none).
     */
    static void writeRegistries(int count, Vector people, DataOutputStream out) throws IOException {
        out.writeBoolean(false);
        BOOLEAN.encode(Boolean.valueOf(count > 0), out);
        INT.encode(Integer.valueOf(count), out);
        DefaultEncoder.getArrayInstance(PERSON_RESULT).encode(people, out);
        NONE.encode(new Vector(), out); // pictures
    }

    private static final Encoder LIST_ITEM = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            ListItem record = (ListItem) data;
            STRING.encode(record.getListItemId(), out);
            optional(record.getTitle(), STRING, out);
            optional(record.getPrice(), STRING, out);
            optional(record.getSiteDomain(), STRING, out);
            optional(record.getProductUrl(), STRING, out);
            optional(record.getPriority(), STRING, out);
            optional(record.getDesired(), INT, out);
            optional(record.getReceived(), INT, out);
            optional(record.getComment(), STRING, out);
            optional(record.getDataAdded(), STRING, out);
            optional(record.getImageUrl(), STRING, out);
            optional(record.getBasicProduct(), BASIC_PRODUCT, out);
            optional(record.getBasicOffer(), BASIC_OFFER, out);
        }
    };

    private static final Encoder PERSON_RESULT = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            PersonResult record = (PersonResult) data;
            STRING.encode(record.getFullName(), out);
            optional(record.getRegistries(), DefaultEncoder.getArrayInstance(LIST_LIST), out);
            optional(record.getAttributes(), DefaultEncoder.getArrayInstance(KEY_VALUE), out);
            optional(record.getSocialNetworkId(), STRING, out);
            optional(record.getPictureUrl(), STRING, out);
        }
    };

    // ---- barcode and photo search

    static BarcodeSearchRequest readBarcodeSearchRequest(DataInputStream in) throws IOException {
        BarcodeSearchRequest request = new BarcodeSearchRequest();
        request.setBarcode(in.readUTF());
        request.setBarcodeType((String) optional(STRING_IN, in));
        request.setSize(readInt(in));
        request.setMaxImageDimension(readInt(in));
        request.setClickStreamOrigin((String) optional(STRING_IN, in));
        return request;
    }

    /**
     * PhotoSearchRequest: the photo's bytes.
     */
    static byte[] readPhoto(DataInputStream in) throws IOException {
        return (byte[]) DefaultDecoder.getOctetArrayInstance().decode(in, null);
    }

    /**
     * Barcode_Search_Response: the product the barcode names and its image (both absent when it
     * names none), whether it named one, no string or query descriptor, the counts, and no
     * further results or images.
     */
    static void writeBarcodeSearchResponse(SearchResult result, byte[] image, DataOutputStream out)
            throws IOException {
        out.writeBoolean(false);
        optional(result, SEARCH_RESULT, out);
        optional(image, OCTETS, out);
        BOOLEAN.encode(Boolean.valueOf(result != null), out);
        out.writeBoolean(true); // no string
        out.writeBoolean(true); // no query descriptor
        Integer count = Integer.valueOf(result == null ? 0 : 1);
        INT.encode(count, out);
        INT.encode(count, out);
        NONE.encode(new Vector(), out); // search results
        NONE.encode(new Vector(), out); // images
    }

    /**
     * The image search reply: an array of search results.
     */
    static void writeSearchResultList(Vector results, DataOutputStream out) throws IOException {
        out.writeBoolean(false);
        DefaultEncoder.getArrayInstance(SEARCH_RESULT).encode(results, out);
    }

    // ---- product details

    static SimilarItemsRequest readSimilarItemsRequest(DataInputStream in) throws IOException {
        SimilarItemsRequest request = new SimilarItemsRequest();
        request.setAsin(in.readUTF());
        request.setMaxImageDimension(readInt(in));
        request.setCount((Integer) optional(INT_IN, in));
        request.setDatasetId((String) optional(STRING_IN, in));
        return request;
    }

    static CustomerReviewsRequest readCustomerReviewsRequest(DataInputStream in) throws IOException {
        CustomerReviewsRequest request = new CustomerReviewsRequest();
        request.setAsin(in.readUTF());
        request.setStartOffset(readInt(in));
        request.setCount(readInt(in));
        request.setStars((Integer) optional(INT_IN, in));
        request.setSortByType((String) optional(STRING_IN, in));
        request.setRefMarker((String) optional(STRING_IN, in));
        return request;
    }

    static OfferListingsRequest readOfferListingsRequest(DataInputStream in) throws IOException {
        OfferListingsRequest request = new OfferListingsRequest();
        request.setAsin(in.readUTF());
        request.setPage(readInt(in));
        request.setSize(readInt(in));
        request.setConditionType(in.readUTF());
        request.setSort((String) optional(STRING_IN, in));
        request.setProductGroupId((String) optional(STRING_IN, in));
        return request;
    }

    static MerchantFeedbackRequest readMerchantFeedbackRequest(DataInputStream in) throws IOException {
        MerchantFeedbackRequest request = new MerchantFeedbackRequest();
        request.setMerchantId(in.readUTF());
        request.setPageNo(readInt(in));
        request.setPageSize(readInt(in));
        return request;
    }

    static BlackCurtainRequest readBlackCurtainRequest(DataInputStream in) throws IOException {
        BlackCurtainRequest request = new BlackCurtainRequest();
        request.setDob((Date) optional(new DateDefaultDecoder(), in));
        request.setAdult((Boolean) optional(BOOLEAN_IN, in));
        return request;
    }

    static void writeSimilarItems(SimilarItemsResponse response, DataOutputStream out) throws IOException {
        out.writeBoolean(false);
        SIMILAR_ITEMS.encode(response, out);
    }

    static void writeCustomerReviews(CustomerReviewsInfo info, DataOutputStream out) throws IOException {
        out.writeBoolean(false);
        CUSTOMER_REVIEWS_INFO.encode(info, out);
    }

    static void writeOfferListings(Vector listings, DataOutputStream out) throws IOException {
        out.writeBoolean(false);
        PRIME_ONE_CLICK_STATUS.encode(new PrimeOneClickStatus(), out);
        DefaultEncoder.getArrayInstance(OFFER_LISTING).encode(listings, out);
    }

    static void writeMerchantFeedback(Vector feedback, DataOutputStream out) throws IOException {
        out.writeBoolean(false);
        DefaultEncoder.getArrayInstance(MERCHANT_FEEDBACK).encode(feedback, out);
    }

    static void writeBlackCurtainResponse(BlackCurtainResponse response, DataOutputStream out) throws IOException {
        out.writeBoolean(false);
        BOOLEAN.encode(Boolean.valueOf(response.getApproved()), out);
        optional(response.getNotification(), NOTIFICATION, out);
    }

    private static final Encoder DATE = new DateDefaultEncoder();

    private static final Encoder OFFERS_SUMMARY = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            OffersSummary record = (OffersSummary) data;
            INT.encode(Integer.valueOf(record.getCount()), out);
            optional(record.getLowestPrice(), STRING, out);
            optional(record.getHighestPrice(), STRING, out);
            optional(record.getSomeViolateMap(), BOOLEAN, out);
        }
    };

    private static final Encoder CONDITIONAL_OFFERS_SUMMARY = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            ConditionalOffersSummary record = (ConditionalOffersSummary) data;
            STRING.encode(record.getCondition(), out);
            STRING.encode(record.getConditionType(), out);
            OFFERS_SUMMARY.encode(record.getSummary(), out);
        }
    };

    private static final Encoder PRODUCT_WARNING = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            ProductWarning record = (ProductWarning) data;
            optional(record.getHeader(), STRING, out);
            optional(record.getHeaderColor(), INT, out);
            optional(record.getMessage(), STRING, out);
            BOOLEAN.encode(Boolean.valueOf(record.getProminent()), out);
            optional(record.getUrl(), STRING, out);
            optional(record.getImageUrl(), STRING, out);
            optional(record.getIcon(), OCTETS, out);
        }
    };

    private static final Encoder DIMENSION = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            Dimension record = (Dimension) data;
            STRING.encode(record.getDisplayLabel(), out);
            DefaultEncoder.getArrayInstance(STRING).encode(record.getValues(), out);
            DefaultEncoder.getArrayInstance(OCTETS).encode(record.getSwatches(), out);
            optional(record.getPreselect(), BOOLEAN, out);
            DefaultEncoder.getArrayInstance(STRING).encode(record.getSwatchUrls(), out);
        }
    };

    private static final Encoder VARIATION_PRODUCT_INFO = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            VariationProductInfo record = (VariationProductInfo) data;
            STRING.encode(record.getAsin(), out);
            DefaultEncoder.getArrayInstance(DefaultEncoder.getIntegerInstance(-1, 254))
                    .encode(record.getVariationAttributes(), out);
            optional(record.getOffersSummary(), OFFERS_SUMMARY, out);
            optional(record.getListPrice(), STRING, out);
            INT.encode(Integer.valueOf(record.getImagesCount()), out);
            optional(record.getBasicOffer(), BASIC_OFFER, out);
        }
    };

    private static final Encoder CUSTOMER_REVIEW = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            CustomerReview record = (CustomerReview) data;
            RATING.encode(Integer.valueOf(record.getOverallRating()), out);
            STRING.encode(record.getTitle(), out);
            STRING.encode(record.getAuthorName(), out);
            DATE.encode(record.getSubmissionDate(), out);
            STRING.encode(record.getText(), out);
        }
    };

    /**
     * OfferListing: the offer, no one-click shipping offers, then the seller's rating.
     */
    private static final Encoder OFFER_LISTING = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            OfferListing record = (OfferListing) data;
            BASIC_OFFER.encode(record.getBasicOffer(), out);
            out.writeBoolean(true); // no one-click shipping offers
            ExtraOfferListing extra = record.getExtraOffer();
            optional(extra.getMerchantRating(), RATING, out);
            optional(extra.getMerchantRatingMessage(), STRING, out);
            optional(extra.getMerchantRatingCount(), INT, out);
            optional(extra.getMerchantRatingPercentPositive(), INT, out);
            optional(extra.getComments(), STRING, out);
            optional(extra.getShippingMessage(), STRING, out);
            optional(extra.getShippingCharge(), STRING, out);
        }
    };

    private static final Encoder MERCHANT_FEEDBACK = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            MerchantFeedback record = (MerchantFeedback) data;
            INT.encode(Integer.valueOf(record.getStars()), out);
            STRING.encode(record.getText(), out);
            DATE.encode(record.getDate(), out);
            optional(record.getAuthor(), STRING, out);
        }
    };

    // ---- deals

    static DealsRequest readDealsRequest(DataInputStream in) throws IOException {
        DealsRequest request = new DealsRequest();
        request.setMaxImageDimension(readInt(in));
        request.setCategory((String) optional(STRING_IN, in));
        request.setSlot((String) optional(STRING_IN, in));
        request.setPage(readInt(in));
        request.setPageSize(readInt(in));
        request.setShowExpired((Boolean) optional(BOOLEAN_IN, in));
        request.setShowVariations((Boolean) optional(BOOLEAN_IN, in));
        request.setMaxSwatchDimension((Integer) optional(INT_IN, in));
        request.setNoPrefetchChildren((Boolean) optional(BOOLEAN_IN, in));
        request.setIgnoreCustomerId((Boolean) optional(BOOLEAN_IN, in));
        return request;
    }

    /**
     * Deals_Response: the deal slots; the separate deals array is absent.
     */
    static void writeDealsResponse(Vector slots, DataOutputStream out) throws IOException {
        out.writeBoolean(false);
        optional(slots, DefaultEncoder.getArrayInstance(DEAL_SLOT), out);
        out.writeBoolean(true); // no deals
    }

    private static final Encoder SAVINGS = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            Savings record = (Savings) data;
            optional(record.getListPriceLabel(), STRING, out);
            optional(record.getListPrice(), STRING, out);
            optional(record.getPrePromoPriceLabel(), STRING, out);
            optional(record.getPrePromoPrice(), STRING, out);
            optional(record.getPromoPriceLabel(), STRING, out);
            optional(record.getPromoPrice(), STRING, out);
            optional(record.getDiscountLabel(), STRING, out);
            optional(record.getPromoDiscount(), STRING, out);
            optional(record.getPercentOff(), INT, out);
            optional(record.getAvailabilityMessage(), STRING, out);
        }
    };

    /**
     * Deal: its 25 fields; purchase status, variations and visual buckets are absent.
     */
    private static final Encoder DEAL = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            Deal record = (Deal) data;
            optional(record.getAsin(), STRING, out);
            optional(record.getOfferId(), STRING, out);
            optional(record.getDealId(), STRING, out);
            optional(record.getTitle(), STRING, out);
            optional(record.getDesc(), STRING, out);
            optional(record.getIsRedeemedToCustomer(), BOOLEAN, out);
            optional(record.getIsSoldOut(), BOOLEAN, out);
            optional(record.getPercentageSold(), INT, out);
            optional(record.getMsToCacheExpires(), INT, out);
            optional(record.getMsToStart(), INT, out);
            optional(record.getStartTime(), INT, out);
            optional(record.getMsToEnd(), INT, out);
            optional(record.getEndTime(), INT, out);
            optional(record.getSavings(), SAVINGS, out);
            optional(record.getUrl(), STRING, out);
            out.writeBoolean(true); // no purchase status
            optional(record.getAverageOverallRating(), RATING, out);
            optional(record.getCustomerReviewsCount(), INT, out);
            optional(record.getEligibleForPrimeShipping(), BOOLEAN, out);
            optional(record.getPriceViolatesMap(), BOOLEAN, out);
            optional(record.getImage(), OCTETS, out);
            optional(record.getImageName(), STRING, out);
            out.writeBoolean(true); // no variation dimensions
            out.writeBoolean(true); // no variation children
            out.writeBoolean(true); // no visual buckets
        }
    };

    /**
     * DealSlot: the slot info, no categories, the deal.
     */
    private static final Encoder DEAL_SLOT = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            DealSlot record = (DealSlot) data;
            CATEGORY_RESULT.encode(record.getSlotInfo(), out);
            out.writeBoolean(true); // no categories
            optional(record.getDeal(), DEAL, out);
        }
    };

    // ---- Remembers

    static RemembersItemListRequest readRemembersItemListRequest(DataInputStream in) throws IOException {
        RemembersItemListRequest request = new RemembersItemListRequest();
        request.setMaxImageDimension(readInt(in));
        request.setOffset((Integer) optional(INT_IN, in));
        request.setCount((Integer) optional(INT_IN, in));
        return request;
    }

    /**
     * delete_remembers_items: the ids, an array of strings.
     */
    static Vector readStrings(DataInputStream in) throws IOException {
        return (Vector) DefaultDecoder.getArrayInstance(STRING_IN).decode(in, null);
    }

    static void writeRemembersItem(RemembersItem item, DataOutputStream out) throws IOException {
        out.writeBoolean(false);
        REMEMBERS_ITEM.encode(item, out);
    }

    /**
     * Remembers_Item_List_Response: the total count, the items, one image per item.
     */
    static void writeRemembersItemList(int totalCount, Vector items, Vector images, DataOutputStream out)
            throws IOException {
        out.writeBoolean(false);
        INT.encode(Integer.valueOf(totalCount), out);
        DefaultEncoder.getArrayInstance(REMEMBERS_ITEM).encode(items, out);
        DefaultEncoder.getArrayInstance(OCTETS).encode(images, out);
    }

    static void writeStrings(Vector strings, DataOutputStream out) throws IOException {
        out.writeBoolean(false);
        DefaultEncoder.getArrayInstance(STRING).encode(strings, out);
    }

    static void writeRemembersNotificationSetting(RemembersNotificationSetting setting, DataOutputStream out)
            throws IOException {
        out.writeBoolean(false);
        STRING.encode(setting.getNotificationUri(), out);
        BOOLEAN.encode(Boolean.valueOf(setting.getNotificationEnabled()), out);
    }

    private static final Encoder REMEMBERS_ITEM = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            RemembersItem record = (RemembersItem) data;
            STRING.encode(record.getRemembersId(), out);
            STRING.encode(record.getImageName(), out);
            INT.encode(Integer.valueOf(record.getSubmissionDate()), out);
            DefaultEncoder.getEnumInstance(3).encode(Integer.valueOf(record.getStatus()), out);
            optional(record.getStatusText(), STRING, out);
            optional(record.getAsin(), STRING, out);
            optional(record.getTitle(), STRING, out);
            optional(record.getPrice(), STRING, out);
            optional(record.getUrl(), STRING, out);
            optional(record.getDesc(), STRING, out);
            optional(record.getType(), STRING, out);
            optional(record.getBlackCurtain(), BOOLEAN, out);
        }
    };

    // ---- recommendations

    static RecommendedItemsRequest readRecommendedItemsRequest(DataInputStream in) throws IOException {
        RecommendedItemsRequest request = new RecommendedItemsRequest();
        request.setMaxImageDimension(readInt(in));
        request.setCategory((String) optional(STRING_IN, in));
        request.setStartOffset(readInt(in));
        request.setCount(readInt(in));
        request.setDataSet((Integer) optional(DefaultDecoder.getEnumInstance(4), in));
        request.setFriendUid((String) optional(STRING_IN, in));
        return request;
    }

    /**
     * Recommended_Items_Response: the count of all the recommended items, then one page of them
     * and their pictures; no categories, no string.
     */
    static void writeRecommendedItems(int count, Vector results, Vector images, DataOutputStream out)
            throws IOException {
        out.writeBoolean(false);
        optional(Integer.valueOf(count), INT, out);
        DefaultEncoder.getArrayInstance(SEARCH_RESULT).encode(results, out);
        DefaultEncoder.getArrayInstance(OCTETS).encode(images, out);
        out.writeBoolean(true); // no categories
        out.writeBoolean(true); // no string
    }

    /**
     * A CartItems record, as the home reply carries it.
     */
    private static final Encoder CART_ITEMS = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            CartItems cart = (CartItems) data;
            DefaultEncoder.getArrayInstance(CART_ITEM).encode(cart.getCartItem(), out);
            STRING.encode(cart.getSubtotal(), out);
            optional(cart.getMessages(), DefaultEncoder.getArrayInstance(STRING), out);
            optional(cart.getPointsTotal(), STRING, out);
        }
    };

    // ---- student: subscription status and trade-ins

    static int readSubscriptionPlan(DataInputStream in) throws IOException {
        return ((Integer) DefaultDecoder.getEnumInstance(1).decode(in, null)).intValue();
    }

    static void writeSubscriptionStatus(int status, DataOutputStream out) throws IOException {
        out.writeBoolean(false);
        DefaultEncoder.getEnumInstance(6).encode(Integer.valueOf(status), out);
    }

    static TradeInListAdditionRequest readTradeInListAdditionRequest(DataInputStream in) throws IOException {
        TradeInListAdditionRequest request = new TradeInListAdditionRequest();
        request.setAsin(in.readUTF());
        request.setQuantity((Integer) optional(INT_IN, in));
        request.setConditionId((String) optional(STRING_IN, in));
        return request;
    }

    /**
     * TradeInListModifyRequest: its array of (asin, quantity, condition id).
     */
    static Vector<TradeInListUpdateItem> readTradeInListModifyRequest(DataInputStream in) throws IOException {
        Vector<TradeInListUpdateItem> items = new Vector<TradeInListUpdateItem>();
        for (int n = in.readInt(); n > 0; n--) {
            TradeInListUpdateItem item = new TradeInListUpdateItem();
            item.setAsin(in.readUTF());
            item.setQuantity(readInt(in));
            item.setConditionId(in.readUTF());
            items.addElement(item);
        }
        return items;
    }

    static GetTradeInShippersRequest readTradeInShippersRequest(DataInputStream in) throws IOException {
        GetTradeInShippersRequest request = new GetTradeInShippersRequest();
        request.setAddressId(in.readUTF());
        request.setFreeShippersOnly((Boolean) optional(BOOLEAN_IN, in));
        return request;
    }

    /**
     * CreateTradeInRequest: its order options.
     */
    static TradeInOrderOptions readCreateTradeInRequest(DataInputStream in) throws IOException {
        return (TradeInOrderOptions) new TradeInOrderOptionsDefaultDecoder().decode(in, null);
    }

    /**
     * GetTradeInListResponse, the reply of getTradeInList, addToTradeInList and modifyTradeInList.
     */
    static void writeTradeInList(TradeInList list, DataOutputStream out) throws IOException {
        out.writeBoolean(false);
        TRADE_IN_LIST.encode(list, out);
    }

    /**
     * TradeInOrderResponse: list, options, shippers, addresses, return options; no errors.
     */
    static void writeTradeInOrderResponse(TradeInOrderResponse response, DataOutputStream out) throws IOException {
        out.writeBoolean(false);
        TRADE_IN_LIST.encode(response.getList(), out);
        new TradeInOrderOptionsDefaultEncoder().encode(response.getOrderOptions(), out);
        DefaultEncoder.getArrayInstance(TRADE_IN_SHIPPER).encode(response.getShippers(), out);
        DefaultEncoder.getArrayInstance(new AddressDefaultEncoder()).encode(response.getAddresses(), out);
        NONE.encode(response.getReturnOptions(), out);
        out.writeBoolean(true); // no errors
    }

    static void writeTradeInShippers(Vector shippers, DataOutputStream out) throws IOException {
        out.writeBoolean(false);
        DefaultEncoder.getArrayInstance(TRADE_IN_SHIPPER).encode(shippers, out);
    }

    static void writeCreateTradeInResponse(CreateTradeInResponse response, DataOutputStream out) throws IOException {
        out.writeBoolean(false);
        BOOLEAN.encode(Boolean.valueOf(response.getSuccess()), out);
        optional(response.getShipByDate(), STRING, out);
        optional(response.getOrderId(), STRING, out);
    }

    private static final Encoder TRADE_IN_OFFER = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            TradeInOffer record = (TradeInOffer) data;
            STRING.encode(record.getConditionId(), out);
            STRING.encode(record.getConditionUiString(), out);
            STRING.encode(record.getPrice(), out);
            optional(record.getConditionDescriptionKey(), STRING, out);
        }
    };

    private static final Encoder TRADE_IN_ITEM = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            TradeInItem record = (TradeInItem) data;
            INT.encode(Integer.valueOf(record.getQuantity()), out);
            INT.encode(Integer.valueOf(record.getMaxQuantity()), out);
            STRING.encode(record.getSelectedConditionId(), out);
            STRING.encode(record.getPrice(), out);
            optional(record.getDateAdded(), INT, out);
            BASIC_PRODUCT.encode(record.getBasicProduct(), out);
            DefaultEncoder.getArrayInstance(TRADE_IN_OFFER).encode(record.getOffers(), out);
            optional(record.getErrorMessages(), DefaultEncoder.getArrayInstance(STRING), out);
        }
    };

    private static final Encoder TRADE_IN_CONDITION_DESC = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            TradeInConditionDesc record = (TradeInConditionDesc) data;
            STRING.encode(record.getConditionDescriptionKey(), out);
            STRING.encode(record.getConditionDescription(), out);
        }
    };

    private static final Encoder TRADE_IN_LIST = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            TradeInList record = (TradeInList) data;
            DefaultEncoder.getArrayInstance(TRADE_IN_ITEM).encode(record.getItems(), out);
            STRING.encode(record.getTotalPrice(), out);
            DefaultEncoder.getArrayInstance(TRADE_IN_CONDITION_DESC).encode(record.getConditionDescByKey(), out);
            optional(record.getErrorMessages(), DefaultEncoder.getArrayInstance(STRING), out);
            BOOLEAN.encode(Boolean.valueOf(record.getOkayToSubmit()), out);
        }
    };

    private static final Encoder TRADE_IN_SHIPPER = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            TradeInShipper record = (TradeInShipper) data;
            STRING.encode(record.getShipperId(), out);
            STRING.encode(record.getShipperName(), out);
            optional(record.getShipperMessage(), STRING, out);
            optional(record.getImageURL(), STRING, out);
        }
    };
}
