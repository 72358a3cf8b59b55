package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ServiceCall;

import java.util.Vector;

/**
 * The operations of the "mShop" service, implemented by MShopServiceImpl. Each operation hands its
 * request to the service call invoker and returns the call's ServiceCall; the decoded reply, or
 * the error, reaches the given listener.
 */
public interface MShopService {

    /**
     * Returns the application ID sent with each call.
     */
    public String getApplicationID();

    /**
     * Sets the application ID sent with calls started from now on.
     */
    public void setApplicationID(String applicationId);

    /**
     * Add items to a user's list.
     */
    public ServiceCall addListItems(Vector request, AddListItemsResponseListener callback);

    /**
     * Add a new billing address for the current user.
     */
    public ServiceCall addNewBillingAddress(AddAddressRequest request,
            AddNewBillingAddressResponseListener callback);

    /**
     * Add a new shipping address for the current user.
     */
    public ServiceCall addNewShippingAddress(AddAddressRequest request,
            AddNewShippingAddressResponseListener callback);

    /**
     * Add a new payment method for the current user.
     */
    public ServiceCall addPaymentMethod(AddPaymentMethodRequest request,
            AddPaymentMethodResponseListener callback);

    /**
     * Add item to cart.
     */
    public ServiceCall addToCart(CartAdditionRequest request, AddToCartResponseListener callback);

    /**
     * Add an item to a user's trade-in list.
     */
    public ServiceCall addToTradeInList(TradeInListAdditionRequest request,
            AddToTradeInListResponseListener callback);

    /**
     * Use Advanced Search to search items and return search results.
     */
    public ServiceCall advSearch(AdvSearchRequest request, AdvSearchResponseListener callback);

    /**
     * Advanced search suggestions.
     */
    public ServiceCall advSearchSuggestions(AdvSearchSuggestionsRequest request,
            AdvSearchSuggestionsResponseListener callback);

    /**
     * Apply a claim code for the current user.
     */
    public ServiceCall applyClaimCode(ApplyClaimCodeRequest request, ApplyClaimCodeResponseListener callback);

    /**
     * Get AVOD information.
     */
    public ServiceCall avodInfo(AvodInfoRequest request, AvodInfoResponseListener callback);

    /**
     * Tell the service that the barcode search failed to properly identify an item.
     */
    public ServiceCall barcodeBadMatch(BarcodeBadMatch request, BarcodeBadMatchResponseListener callback);

    /**
     * Search and return item information based on a barcode.
     */
    public ServiceCall barcodeSearch(BarcodeSearchRequest request, BarcodeSearchResponseListener callback);

    /**
     * Invoke the black curtain call.
     */
    public ServiceCall blackCurtain(BlackCurtainRequest request, BlackCurtainResponseListener callback);

    /**
     * Purchase the product specified by the given asin.
     */
    public ServiceCall buyAsin(BuyAsinRequest request, BuyAsinResponseListener callback);

    /**
     * Cancel items in an order.
     */
    public ServiceCall cancelItems(CancelItemRequest request, CancelItemsResponseListener callback);

    /**
     * Get cart for current session.
     */
    public ServiceCall cart(Null request, CartResponseListener callback);

    /**
     * Get categorized deals.
     */
    public ServiceCall categorizedDeals(CategorizedDealsRequest request,
            CategorizedDealsResponseListener callback);

    /**
     * Get the category grid.
     */
    public ServiceCall categoryGrid(GroupRequest request, CategoryGridResponseListener callback);

    /**
     * Change the recipient name of the current store.
     */
    public ServiceCall changeStoreRecipientName(ChangeStoreRecipientNameRequest request,
            ChangeStoreRecipientNameResponseListener callback);

    /**
     * Check the login state of the current user.
     */
    public ServiceCall checkLogin(CheckLoginRequest request, CheckLoginResponseListener callback);

    /**
     * Configure push notifications.
     */
    public ServiceCall configurePushNotifications(ConfigurePushNotificationsRequest request,
            ConfigurePushNotificationsResponseListener callback);

    /**
     * Confirms the chosen purchase details.
     */
    public ServiceCall confirmPurchase(ConfirmPurchaseRequest request,
            ConfirmPurchaseResponseListener callback);

    /**
     * Connect to the social network account.
     */
    public ServiceCall connectUser(SocialNetworkingRequest request, ConnectUserResponseListener callback);

    /**
     * Create a list.
     */
    public ServiceCall createList(CreateListRequest request, CreateListResponseListener callback);

    /**
     * Create a trade-in.
     */
    public ServiceCall createTradeIn(CreateTradeInRequest request, CreateTradeInResponseListener callback);

    /**
     * Get customer reviews.
     */
    public ServiceCall customerReviews(CustomerReviewsRequest request,
            CustomerReviewsResponseListener callback);

    /**
     * Get deal information.
     */
    public ServiceCall deal(DealRequest request, DealResponseListener callback);

    /**
     * Get deals.
     */
    public ServiceCall deals(DealsRequest request, DealsResponseListener callback);

    /**
     * Send the age declaration choice.
     */
    public ServiceCall declareAge(DeclareAgeRequest request, DeclareAgeResponseListener callback);

    /**
     * Delete a list.
     */
    public ServiceCall deleteList(DeleteListRequest request, DeleteListResponseListener callback);

    /**
     * Delete "Remembers" items.
     */
    public ServiceCall deleteRemembersItems(RemembersItemDeletionRequest request,
            DeleteRemembersItemsResponseListener callback);

    /**
     * Disable one-click.
     */
    public ServiceCall disableOneClick(Null request, DisableOneClickResponseListener callback);

    /**
     * Disconnect from the social network account.
     */
    public ServiceCall disconnectUser(SocialNetworkingRequest request,
            DisconnectUserResponseListener callback);

    /**
     * Echo the given string.
     */
    public ServiceCall echo(String request, EchoResponseListener callback);

    /**
     * Enable one-click.
     */
    public ServiceCall enableOneClick(String request, EnableOneClickResponseListener callback);

    /**
     * Enable or disable the "Remembers" notification.
     */
    public ServiceCall enableRemembersNotification(Boolean request,
            EnableRemembersNotificationResponseListener callback);

    /**
     * Get a full summary of the account's orders.
     */
    public ServiceCall getAccountOrderFullSummary(String request,
            GetAccountOrderFullSummaryResponseListener callback);

    /**
     * Get a summary of the account's orders.
     */
    public ServiceCall getAccountOrderSummary(String request,
            GetAccountOrderSummaryResponseListener callback);

    /**
     * Get items associated with a list.
     */
    public ServiceCall getListItems(GetListItemsRequest request, GetListItemsResponseListener callback);

    /**
     * Get lists for an account.
     */
    public ServiceCall getListLists(String request, GetListListsResponseListener callback);

    /**
     * Get the merchant's feedback.
     */
    public ServiceCall getMerchantFeedback(MerchantFeedbackRequest request,
            GetMerchantFeedbackResponseListener callback);

    /**
     * Get one click addresses.
     */
    public ServiceCall getOneClickAddresses(Null request, GetOneClickAddressesResponseListener callback);

    /**
     * Get the current customer's one-click settings.
     */
    public ServiceCall getOneClickConfig(Null request, GetOneClickConfigResponseListener callback);

    /**
     * Get points summary for the current account.
     */
    public ServiceCall getPointsSummary(Null request, GetPointsSummaryResponseListener callback);

    /**
     * Getting popular searches from the server.
     */
    public ServiceCall getPopularSearches(Integer request, GetPopularSearchesResponseListener callback);

    /**
     * Get the province-city-district list.
     */
    public ServiceCall getProvinceCityDistrictList(GetProvinceCityDistrictListRequest request,
            GetProvinceCityDistrictListResponseListener callback);

    /**
     * Get push notifications.
     */
    public ServiceCall getPushNotifications(Null request, GetPushNotificationsResponseListener callback);

    /**
     * Get recommended items.
     */
    public ServiceCall getRecommendedItems(RecommendedItemsRequest request,
            GetRecommendedItemsResponseListener callback);

    /**
     * Get the "Remembers" notification setting.
     */
    public ServiceCall getRemembersNotificationSetting(Null request,
            GetRemembersNotificationSettingResponseListener callback);

    /**
     * Get items similar to a given item.
     */
    public ServiceCall getSimilarItems(SimilarItemsRequest request, GetSimilarItemsResponseListener callback);

    /**
     * Get the subscription status.
     */
    public ServiceCall getSubscriptionStatus(GetSubscriptionStatusRequest request,
            GetSubscriptionStatusResponseListener callback);

    /**
     * Get trade-in information.
     */
    public ServiceCall getTradeInInfo(GetTradeInInfoRequest request, GetTradeInInfoResponseListener callback);

    /**
     * Get a user's trade-in list.
     */
    public ServiceCall getTradeInList(GetTradeInListRequest request, GetTradeInListResponseListener callback);

    /**
     * Get trade-in shippers.
     */
    public ServiceCall getTradeInShippers(GetTradeInShippersRequest request,
            GetTradeInShippersResponseListener callback);

    /**
     * Get the items for the home screen.
     */
    public ServiceCall home(HomeRequest request, HomeResponseListener callback);

    /**
     * Get the home grid.
     */
    public ServiceCall homeGrid(Null request, HomeGridResponseListener callback);

    /**
     * Search for items based on an image.
     */
    public ServiceCall imageSearch(PhotoSearchRequest request, ImageSearchResponseListener callback);

    /**
     * Get images for the given item.
     */
    public ServiceCall images(ImagesRequest request, ImagesResponseListener callback);

    /**
     * Initiates a purchase of a cart.
     */
    public ServiceCall initiatePurchaseFromCart(Null request,
            InitiatePurchaseFromCartResponseListener callback);

    /**
     * Initiate a trade-in order.
     */
    public ServiceCall initiateTradeInOrder(InitiateTradeInOrderRequest request,
            InitiateTradeInOrderResponseListener callback);

    /**
     * Check if the account is connected to a social network.
     */
    public ServiceCall isUserConnected(SocialNetworkingRequest request,
            IsUserConnectedResponseListener callback);

    /**
     * Get the item grid for a category.
     */
    public ServiceCall itemGrid(CategoryRequest request, ItemGridResponseListener callback);

    /**
     * Log in with an existing user account.
     */
    public ServiceCall login(LoginRequest request, LoginResponseListener callback);

    /**
     * Log out from the customer account.
     */
    public ServiceCall logout(Null request, LogoutResponseListener callback);

    /**
     * Modify the cart.
     */
    public ServiceCall modifyCart(CartModificationRequest request, ModifyCartResponseListener callback);

    /**
     * Modify a user's trade-in list.
     */
    public ServiceCall modifyTradeInList(TradeInListModifyRequest request,
            ModifyTradeInListResponseListener callback);

    /**
     * Move items from one list to another.
     */
    public ServiceCall moveListItems(MoveListItemsRequest request, MoveListItemsResponseListener callback);

    /**
     * Create a new account.
     */
    public ServiceCall newAccount(NewAccountRequest request, NewAccountResponseListener callback);

    /**
     * Get offer listings.
     */
    public ServiceCall offerListings(OfferListingsRequest request, OfferListingsResponseListener callback);

    /**
     * Search for items based on a photo.
     */
    public ServiceCall photoSearch(PhotoSearchRequest request, PhotoSearchResponseListener callback);

    /**
     * Post client metrics to the server.
     */
    public ServiceCall postMetrics(ClientMetrics request, PostMetricsResponseListener callback);

    /**
     * Get product information.
     */
    public ServiceCall product(ProductRequest request, ProductResponseListener callback);

    /**
     * Get product images.
     */
    public ServiceCall productImages(ProductImagesRequest request, ProductImagesResponseListener callback);

    /**
     * Search and return item information based on the search query.
     */
    public ServiceCall query(SearchRequest request, QueryResponseListener callback);

    /**
     * Get quickview entries for the given items.
     */
    public ServiceCall quickview(Vector request, QuickviewResponseListener callback);

    /**
     * Rate recommendations.
     */
    public ServiceCall rateRecs(RateRecsRequest request, RateRecsResponseListener callback);

    /**
     * Redeem a deal.
     */
    public ServiceCall redeemDeal(RedeemDealRequest request, RedeemDealResponseListener callback);

    /**
     * Report a bad "Remembers" match.
     */
    public ServiceCall remembersBadMatch(String request, RemembersBadMatchResponseListener callback);

    /**
     * Get the IDs of completed "Remembers" items.
     */
    public ServiceCall remembersCompletedItemIds(Integer request,
            RemembersCompletedItemIdsResponseListener callback);

    /**
     * Get the "Remembers" item list.
     */
    public ServiceCall remembersItemList(RemembersItemListRequest request,
            RemembersItemListResponseListener callback);

    /**
     * Remove items from a list.
     */
    public ServiceCall removeListItems(Vector request, RemoveListItemsResponseListener callback);

    /**
     * Search and return item information based on the search query.
     */
    public ServiceCall search(SearchRequest request, SearchResponseListener callback);

    /**
     * Search delivery locations.
     */
    public ServiceCall searchDeliveryLocations(DeliveryLocationsSearchRequest request,
            SearchDeliveryLocationsResponseListener callback);

    /**
     * Search for friends in a social network account.
     */
    public ServiceCall searchFriends(SocialNetworkingFriendsRequest request,
            SearchFriendsResponseListener callback);

    /**
     * Search for registries using the given search parameters.
     */
    public ServiceCall searchRegistries(SearchRegistriesRequest request,
            SearchRegistriesResponseListener callback);

    /**
     * Get search suggestions.
     */
    public ServiceCall searchSuggestions(SearchSuggestionsRequest request,
            SearchSuggestionsResponseListener callback);

    /**
     * Set the default list of a user.
     */
    public ServiceCall setDefaultList(SetDefaultListRequest request, SetDefaultListResponseListener callback);

    /**
     * Set gift options.
     */
    public ServiceCall setGiftOptions(SetGiftOptionsRequest request, SetGiftOptionsResponseListener callback);

    /**
     * Set the one-click configuration.
     */
    public ServiceCall setOneClickConfig(SetOneClickConfigRequest request,
            SetOneClickConfigResponseListener callback);

    /**
     * Set the shipping speed of an order.
     */
    public ServiceCall setOrderShippingSpeed(OrderShippingSpeedRequest request,
            SetOrderShippingSpeedResponseListener callback);

    /**
     * Set the purchase billing address.
     */
    public ServiceCall setPurchaseBillingAddress(SetAddressRequest request,
            SetPurchaseBillingAddressResponseListener callback);

    /**
     * Set the purchase payment method.
     */
    public ServiceCall setPurchasePaymentMethod(SetPaymentRequest request,
            SetPurchasePaymentMethodResponseListener callback);

    /**
     * Set the purchase shipping address.
     */
    public ServiceCall setPurchaseShippingAddress(SetAddressRequest request,
            SetPurchaseShippingAddressResponseListener callback);

    /**
     * Set the URI for the "Remembers" notification.
     */
    public ServiceCall setRemembersNotificationUri(String request,
            SetRemembersNotificationUriResponseListener callback);

    /**
     * Set the shipping speed.
     */
    public ServiceCall setShippingSpeed(SetShippingSpeedRequest request,
            SetShippingSpeedResponseListener callback);

    /**
     * Track a package.
     */
    public ServiceCall trackPackage(TrackPackageRequest request, TrackPackageResponseListener callback);

    /**
     * Search items which are available for trade-in.
     */
    public ServiceCall tradeInSearch(SearchRequest request, TradeInSearchResponseListener callback);

    /**
     * View an account order.
     */
    public ServiceCall viewAccountOrder(String request, ViewAccountOrderResponseListener callback);
}
