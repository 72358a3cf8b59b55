package com.amazon.mShop.control.item;

import com.amazon.mShop.control.BaseController;
import com.amazon.mShop.control.GenericSubscriber;
import com.amazon.mShop.control.ServiceController;
import com.amazon.mShop.control.similarities.SimilaritiesController;
import com.amazon.mShop.platform.Platform;
import com.amazon.rio.j2me.client.services.ApplicationException;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.BasicOfferListing;
import com.amazon.rio.j2me.client.services.mShop.BasicProductInfo;
import com.amazon.rio.j2me.client.services.mShop.BlackCurtainRequest;
import com.amazon.rio.j2me.client.services.mShop.BlackCurtainResponse;
import com.amazon.rio.j2me.client.services.mShop.BlackCurtainResponseListener;
import com.amazon.rio.j2me.client.services.mShop.Date;
import com.amazon.rio.j2me.client.services.mShop.Deal;
import com.amazon.rio.j2me.client.services.mShop.Dimension;
import com.amazon.rio.j2me.client.services.mShop.ExtraProductInfo;
import com.amazon.rio.j2me.client.services.mShop.HomeItem;
import com.amazon.rio.j2me.client.services.mShop.HyperText;
import com.amazon.rio.j2me.client.services.mShop.MerchantInfo;
import com.amazon.rio.j2me.client.services.mShop.MultiImage;
import com.amazon.rio.j2me.client.services.mShop.OffersSummary;
import com.amazon.rio.j2me.client.services.mShop.PrimeOneClickShippingOffers;
import com.amazon.rio.j2me.client.services.mShop.PrimeOneClickStatus;
import com.amazon.rio.j2me.client.services.mShop.ProductRequest;
import com.amazon.rio.j2me.client.services.mShop.ProductResponseListener;
import com.amazon.rio.j2me.client.services.mShop.ProductWarning;
import com.amazon.rio.j2me.client.services.mShop.Savings;
import com.amazon.rio.j2me.client.services.mShop.SearchResult;
import com.amazon.rio.j2me.client.services.mShop.VariationProductInfo;
import com.amazon.rio.j2me.client.services.mShop.VisualBucket;
import com.amazon.rio.j2me.client.services.mShop.WebLink;

import java.util.List;
import java.util.Vector;

/**
 * The product behind a product page, seeded with what is known of it where it was found. The
 * first subscriber starts the product call; its parts reach the subscribers on the UI thread as
 * they arrive.
 */
public class ProductController extends BaseController implements Product, ProductResponseListener {

    /**
     * Largest edge of the main image asked for, in pixels.
     */
    private static final int MAX_IMAGE_DIMENSION = 300;

    /**
     * Product groups of the products bought in a friend app.
     */
    private static final String GROUP_MOBILE_APP = "Mobile Application";
    private static final String GROUP_DIGITAL_MUSIC = "Digital Music";

    private String asin;

    private String offerId;

    private String dealId;

    private BasicProductInfo basicProduct;

    private BasicOfferListing basicOffer;

    private ExtraProductInfo extraProduct;

    private Savings goldBoxDealSavings;

    private ClickStreamTag clickStreamTag;

    private byte[] image;

    private final Vector<Dimension> variationDimensions = new Vector<Dimension>();

    private final Vector<VariationProductInfo> variationChildren = new Vector<VariationProductInfo>();

    private boolean variationChild;

    private boolean blackCurtain;

    private boolean enableSimilarItems;

    private int similarItemDimension;

    private String dataSetInfo;

    private ProductRequest productRequest;

    private ServiceCall blackCurtainCall;

    private final Vector<ProductSubscriber> subscribers = new Vector<ProductSubscriber>();

    /**
     * The Gold Box deal of the day: the server picks the product.
     */
    public ProductController() {
        this.clickStreamTag = ClickStreamTag.ORIGIN_GBDOTD;
    }

    /**
     * A product known only by its ASIN.
     */
    public ProductController(String asin) {
        this.asin = asin;
    }

    /**
     * A product from the home page's items.
     */
    public ProductController(HomeItem homeItem) {
        this.basicProduct = homeItem.getBasicProduct();
        this.basicOffer = homeItem.getBasicOffer();
        this.image = homeItem.getImage();
    }

    /**
     * The product of a Gold Box deal.
     */
    public ProductController(Deal deal) {
        this.asin = deal.getAsin();
        this.offerId = deal.getOfferId();
        this.dealId = deal.getDealId();
        this.goldBoxDealSavings = deal.getSavings();
        this.image = deal.getImage();
        this.clickStreamTag = ClickStreamTag.ORIGIN_GBDOTD;
    }

    /**
     * A product from a search result or a list of similar items.
     */
    public ProductController(SearchResult searchResult) {
        this.basicProduct = searchResult.getBasicProduct();
        this.basicOffer = searchResult.getBasicOffer();
        this.clickStreamTag = ClickStreamTag.ORIGIN_SEARCH;
    }

    /**
     * A product from a list, such as a wish list or Remembers item.
     */
    public ProductController(Product product) {
        this.basicProduct = product.getBasicProduct();
        this.basicOffer = product.getBasicOffer();
        this.clickStreamTag = product.getClickStreamTag();
    }

    /**
     * Registers subscriber and (re)starts the product call, with the similar-items settings of
     * this moment, so that a page given a controller already loaded, as the deal of the day's,
     * hears of the product too.
     */
    public void addSubscriber(ProductSubscriber subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.addElement(subscriber);
            startProductRequest();
        }
    }

    public void removeSubscriber(ProductSubscriber subscriber) {
        subscribers.removeElement(subscriber);
    }

    public void setEnableSimilarItems(boolean enableSimilarItems) {
        this.enableSimilarItems = enableSimilarItems;
    }

    public void setSimilarItemDimension(int similarItemDimension) {
        this.similarItemDimension = similarItemDimension;
    }

    private void startProductRequest() {
        ProductRequest request = new ProductRequest();
        String productAsin = getAsin();
        request.setAsin(productAsin == null ? "" : productAsin);
        request.setOfferId(offerId != null ? offerId : basicOffer == null ? null : basicOffer.getOfferId());
        request.setMaxImageDimension(MAX_IMAGE_DIMENSION);
        request.setVariationChild(variationChild);
        request.setClickStreamOrigin(clickStreamTag == null ? "" : clickStreamTag.getTag());
        if (enableSimilarItems) {
            request.setSimsCount(Integer.valueOf(SimilaritiesController.SIMILAR_ITEMS_COUNT));
            request.setMaxSimilaritiesImageDimension(Integer.valueOf(similarItemDimension));
        }
        productRequest = request;
        sendProductRequest();
    }

    private void sendProductRequest() {
        variationDimensions.removeAllElements();
        variationChildren.removeAllElements();
        serviceCallStarted(ServiceController.getMShopService().product(productRequest, this), null);
    }

    /**
     * Sends the last product call again, as after the user signed in.
     */
    public void replayProductRequest() {
        if (productRequest == null) {
            startProductRequest();
        } else {
            sendProductRequest();
        }
    }

    /**
     * Shows the variation child with this ASIN instead: the page reloads with it.
     */
    public void selectVariationChild(String childAsin) {
        asin = childAsin;
        offerId = null;
        basicOffer = null;
        variationChild = true;
        startProductRequest();
    }

    // ---- black curtain

    public boolean getBlackCurtain() {
        return blackCurtain || (basicProduct != null && Boolean.TRUE.equals(basicProduct.getBlackCurtain()));
    }

    public void setBlackCurtain(boolean blackCurtain) {
        this.blackCurtain = blackCurtain;
    }

    /**
     * Asks the server to lift the black curtain for a user who says he is an adult, or gives his
     * birth date; once approved, the product is loaded again.
     *
     * @param dob the user's birth date, or null
     */
    public void startBlackCurtainRequest(boolean adult, Date dob) {
        cancelBlackCurtainServiceCall();
        BlackCurtainRequest request = new BlackCurtainRequest();
        request.setAdult(Boolean.valueOf(adult));
        request.setDob(dob);
        blackCurtainCall = ServiceController.getMShopService().blackCurtain(request,
                new BlackCurtainResponseListener() {
                    public void completed(final BlackCurtainResponse response, final ServiceCall sc) {
                        Platform.Factory.getInstance().invokeLater(new Runnable() {
                            public void run() {
                                if (sc != blackCurtainCall) {
                                    return;
                                }
                                blackCurtainCall = null;
                                if (response.getApproved()) {
                                    blackCurtain = false;
                                    replayProductRequest();
                                } else {
                                    String message = response.getNotification() == null ? null
                                            : response.getNotification().getMessage();
                                    notifyError(new ApplicationException(null, message), sc);
                                }
                            }
                        });
                    }

                    public void error(final Exception e, final ServiceCall sc) {
                        Platform.Factory.getInstance().invokeLater(new Runnable() {
                            public void run() {
                                if (sc == blackCurtainCall) {
                                    blackCurtainCall = null;
                                    notifyError(e, sc);
                                }
                            }
                        });
                    }

                    public void cancelled(ServiceCall sc) {
                    }
                });
    }

    public void cancelBlackCurtainServiceCall() {
        ServiceCall call = blackCurtainCall;
        blackCurtainCall = null;
        if (call != null) {
            call.cancel();
        }
    }

    // ---- the product's data

    /**
     * @return the ASIN it was made with, else the basic product's; null if neither is known
     */
    public String getAsin() {
        if (asin != null) {
            return asin;
        }
        return basicProduct == null ? null : basicProduct.getAsin();
    }

    public String getOfferId() {
        if (basicOffer != null) {
            return basicOffer.getOfferId();
        }
        return offerId;
    }

    public String getDealId() {
        return dealId;
    }

    public String getTitle() {
        return basicProduct == null ? null : basicProduct.getTitle();
    }

    /**
     * @return the product's basic information; null while it is not known
     */
    public BasicProductInfo getBasicProduct() {
        return basicProduct;
    }

    public BasicOfferListing getBasicOffer() {
        return basicOffer;
    }

    public ExtraProductInfo getExtraProduct() {
        return extraProduct;
    }

    public ClickStreamTag getClickStreamTag() {
        return clickStreamTag;
    }

    public Savings getGoldBoxDealSavings() {
        return goldBoxDealSavings;
    }

    /**
     * @return the main image; the same array until it changes
     */
    public byte[] getImage() {
        return image;
    }

    /**
     * Shows thumbnail until the product's own image arrives.
     */
    public void setThumbnail(byte[] thumbnail) {
        image = thumbnail;
    }

    public String getDataSetInfo() {
        return dataSetInfo;
    }

    public void setDataSetInfo(String dataSetInfo) {
        this.dataSetInfo = dataSetInfo;
    }

    /**
     * @return the variation dimensions, such as size and colour
     */
    public Vector<Dimension> getVariationDimensions() {
        return variationDimensions;
    }

    /**
     * @return the variation children, each with the index of its value in each dimension
     */
    public Vector<VariationProductInfo> getVariationChildren() {
        return variationChildren;
    }

    public boolean isProductWithVariations() {
        return !variationDimensions.isEmpty() || !variationChildren.isEmpty();
    }

    /**
     * @return whether the product shown is a variation parent whose child is still to be chosen
     */
    public boolean mustSelectVariationChild() {
        return isProductWithVariations()
                && (basicProduct == null || basicProduct.getVariationParentAsin() == null);
    }

    /**
     * @param nullIfEmpty whether a product without warnings gives null rather than an empty list
     */
    public List<ProductWarning> getProductWarnings(boolean nullIfEmpty) {
        Vector<ProductWarning> warnings = extraProduct == null ? null : extraProduct.getProductWarnings();
        if (warnings == null) {
            warnings = nullIfEmpty ? null : new Vector<ProductWarning>();
        } else if (warnings.isEmpty() && nullIfEmpty) {
            warnings = null;
        }
        return warnings;
    }

    /**
     * @return the offer's availability messages; null when there are none
     */
    public List<HyperText> getAvailabilityMessagesFromBasicOfferListing() {
        Vector<HyperText> messages = basicOffer == null ? null : basicOffer.getAvailabilityMessages();
        return messages == null || messages.isEmpty() ? null : messages;
    }

    /**
     * @return the product's own messages; null when there are none
     */
    public List<HyperText> getAvailabilityMessagesFromExtraProductInfo() {
        Vector<HyperText> messages = extraProduct == null ? null : extraProduct.getProductMessages();
        return messages == null || messages.isEmpty() ? null : messages;
    }

    public boolean isMobileApp() {
        return basicProduct != null && GROUP_MOBILE_APP.equals(basicProduct.getProductGroupId());
    }

    public boolean isMusic() {
        return basicProduct != null && GROUP_DIGITAL_MUSIC.equals(basicProduct.getProductGroupId());
    }

    /**
     * @return whether the product is bought in a friend app: an app store or a music store
     */
    public boolean shouldBuyFromFriendApp() {
        return isMobileApp() || isMusic();
    }

    private MerchantInfo getMerchantInfo() {
        return basicOffer == null ? null : basicOffer.getMerchantInfo();
    }

    public String getMerchantName() {
        return getMerchantInfo() == null ? null : getMerchantInfo().getMerchantName();
    }

    public String getSellerDetailsPageUrl() {
        return getMerchantInfo() == null ? null : getMerchantInfo().getSellerDetailsPageUrl();
    }

    public String getFulfilledBy() {
        return basicOffer == null ? null : basicOffer.getFulfilledBy();
    }

    public boolean isGiftWrapAvailable() {
        return basicOffer != null && basicOffer.getGiftWrapAvailable();
    }

    public boolean isEligibleForSuperSaverShipping() {
        return basicOffer != null && basicOffer.getEligibleForSuperSaverShipping();
    }

    public boolean isPriceHidden() {
        return basicOffer != null && basicOffer.getPriceViolatesMap();
    }

    /**
     * @return whether other sellers offer the product, new or used
     */
    public boolean hasMarketPlaceOffers() {
        OffersSummary summary = basicProduct == null ? null : basicProduct.getUsedAndNewSummary();
        return summary != null && summary.getCount() > 0;
    }

    // ---- subscribers

    protected GenericSubscriber getSubscriber() {
        return subscribers.isEmpty() ? null : subscribers.firstElement();
    }

    private Vector<ProductSubscriber> copySubscribers() {
        return new Vector<ProductSubscriber>(subscribers);
    }

    private void notifyError(Exception e, ServiceCall sc) {
        for (ProductSubscriber subscriber : copySubscribers()) {
            subscriber.onError(e, sc);
        }
    }

    /**
     * Runs update on the UI thread if sc is still the running product call.
     */
    private void onUiThread(final ServiceCall sc, final Runnable update) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                if (isRunningServiceCall(sc)) {
                    update.run();
                }
            }
        });
    }

    private void productUpdated(ServiceCall sc, Runnable update) {
        onUiThread(sc, new Runnable() {
            public void run() {
                update.run();
                for (ProductSubscriber subscriber : copySubscribers()) {
                    subscriber.onProductUpdated();
                }
            }
        });
    }

    private void priceBlockUpdated(ServiceCall sc, Runnable update) {
        onUiThread(sc, new Runnable() {
            public void run() {
                update.run();
                for (ProductSubscriber subscriber : copySubscribers()) {
                    subscriber.onPriceBlockUpdated();
                }
            }
        });
    }

    /**
     * Every subscriber hears of the failed call.
     */
    public void error(final Exception e, final ServiceCall sc) {
        onUiThread(sc, new Runnable() {
            public void run() {
                serviceCallCompleted();
                notifyError(e, sc);
            }
        });
    }

    // ---- ProductResponseListener

    public void aboutToReceiveArrayOfSize(int size, ServiceCall sc) {
    }

    public void receivedPrimeOneClickStatus(PrimeOneClickStatus value, ServiceCall sc) {
    }

    /**
     * The reply's own offer, if it has one, follows; an offer seeded from where the product was
     * found is dropped, as a variation parent has none.
     */
    public void receivedBasicProductInfo(final BasicProductInfo value, ServiceCall sc) {
        productUpdated(sc, new Runnable() {
            public void run() {
                basicProduct = value;
                basicOffer = null;
            }
        });
    }

    public void receivedSavings(final Savings value, ServiceCall sc) {
        priceBlockUpdated(sc, new Runnable() {
            public void run() {
                goldBoxDealSavings = value;
            }
        });
    }

    public void receivedBasicOfferListing(final BasicOfferListing value, ServiceCall sc) {
        priceBlockUpdated(sc, new Runnable() {
            public void run() {
                basicOffer = value;
            }
        });
    }

    public void receivedPrimeOneClickShippingOffers(PrimeOneClickShippingOffers value, ServiceCall sc) {
    }

    public void receivedExtraProductInfo(final ExtraProductInfo value, ServiceCall sc) {
        productUpdated(sc, new Runnable() {
            public void run() {
                extraProduct = value;
            }
        });
    }

    /**
     * An empty image (none asked for, or none there) keeps the one shown.
     */
    public void receivedImage(final byte[] value, ServiceCall sc) {
        onUiThread(sc, new Runnable() {
            public void run() {
                if (value != null && value.length > 0) {
                    image = value;
                    for (ProductSubscriber subscriber : copySubscribers()) {
                        subscriber.onImageChanged();
                    }
                }
            }
        });
    }

    public void receivedMultiImage(MultiImage value, int index, ServiceCall sc) {
    }

    public void receivedDimension(final Dimension value, int index, ServiceCall sc) {
        onUiThread(sc, new Runnable() {
            public void run() {
                variationDimensions.addElement(value);
            }
        });
    }

    public void receivedVariationProductInfo(final VariationProductInfo value, int index, ServiceCall sc) {
        onUiThread(sc, new Runnable() {
            public void run() {
                variationChildren.addElement(value);
            }
        });
    }

    public void receivedVisualBucket(VisualBucket value, int index, ServiceCall sc) {
    }

    public void receivedWebLink(WebLink value, int index, ServiceCall sc) {
    }

    public void receivedWebLink(WebLink value, ServiceCall sc) {
    }

    public void receivedString(String value, ServiceCall sc) {
    }

    public void completed(ServiceCall sc) {
        onUiThread(sc, new Runnable() {
            public void run() {
                serviceCallCompleted();
                for (ProductSubscriber subscriber : copySubscribers()) {
                    subscriber.onServiceCallComplete();
                }
            }
        });
    }
}
