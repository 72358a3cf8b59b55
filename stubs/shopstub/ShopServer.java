/*
 * Each POST goes through call, which reads the RSC header, passes the method name, the rest of the
 * request stream and the session from the secure cookie jar to answer, and rejects a request with
 * bytes left unread. answer picks the operation by method name, using the shared Shop, TradeIns
 * and the shop's Checkout, and returns the secure cookie jar that call writes back. An
 * ApplicationException becomes an error body under status 0, while any other IOException or
 * RuntimeException becomes status 1 with a message. call sends its reply with HTTP 200 in every
 * one of these cases.
 */
package shopstub;

import com.amazon.rio.j2me.client.services.ApplicationException;
import com.amazon.rio.j2me.client.services.mShop.BlackCurtainRequest;
import com.amazon.rio.j2me.client.services.mShop.CustomerReviewsRequest;
import com.amazon.rio.j2me.client.services.mShop.BarcodeSearchRequest;
import com.amazon.rio.j2me.client.services.mShop.DealsRequest;
import com.amazon.rio.j2me.client.services.mShop.GetListItemsRequest;
import com.amazon.rio.j2me.client.services.mShop.GetTradeInShippersRequest;
import com.amazon.rio.j2me.client.services.mShop.HomeItem;
import com.amazon.rio.j2me.client.services.mShop.HomeRequest;
import com.amazon.rio.j2me.client.services.mShop.ImageRequest;
import com.amazon.rio.j2me.client.services.mShop.ImageResponse;
import com.amazon.rio.j2me.client.services.mShop.ImagesRequest;
import com.amazon.rio.j2me.client.services.mShop.ListItem;
import com.amazon.rio.j2me.client.services.mShop.ListList;
import com.amazon.rio.j2me.client.services.mShop.LoginRequest;
import com.amazon.rio.j2me.client.services.mShop.LoginResponse;
import com.amazon.rio.j2me.client.services.mShop.MShopServiceImpl;
import com.amazon.rio.j2me.client.services.mShop.MerchantFeedbackRequest;
import com.amazon.rio.j2me.client.services.mShop.Notification;
import com.amazon.rio.j2me.client.services.mShop.OfferListing;
import com.amazon.rio.j2me.client.services.mShop.OfferListingsRequest;
import com.amazon.rio.j2me.client.services.mShop.PersonResult;
import com.amazon.rio.j2me.client.services.mShop.PrimeOneClickStatus;
import com.amazon.rio.j2me.client.services.mShop.ProductImagesRequest;
import com.amazon.rio.j2me.client.services.mShop.ProductRequest;
import com.amazon.rio.j2me.client.services.mShop.RecommendedItemsRequest;
import com.amazon.rio.j2me.client.services.mShop.RemembersItem;
import com.amazon.rio.j2me.client.services.mShop.RemembersItemListRequest;
import com.amazon.rio.j2me.client.services.mShop.SearchRegistriesRequest;
import com.amazon.rio.j2me.client.services.mShop.SearchRequest;
import com.amazon.rio.j2me.client.services.mShop.SearchResult;
import com.amazon.rio.j2me.client.services.mShop.SearchSuggestionsRequest;
import com.amazon.rio.j2me.client.services.mShop.SimilarItemsRequest;
import com.amazon.rio.j2me.client.services.mShop.TradeInListAdditionRequest;
import com.amazon.rio.j2me.common.rsc.RscRequestHeader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.Vector;

/**
 * Stand-in for the shop's server, for tests and local runs: an HTTP server on 127.0.0.1 that
 * answers the app's RSC calls (a POST to any path: the request header, then the request) from an
 * in-memory {@link Shop}, and serves the pictures its replies link to
 * (GET /images/ASIN.png?size=N) and the plain HTML pages of stubs/pages (GET /pages/NAME.html)
 * that its web views open. The catalog is read from stubs/catalog.tsv under the working
 * directory, or from the file the system property shopstub.catalog names; other owners' public
 * lists from registries.tsv beside it.
 */
public class ShopServer {

    private final HttpServer server;
    private final Shop shop;
    private final TradeIns tradeIns;
    private final String url;

    private ShopServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        shop = new Shop(System.getProperty("shopstub.catalog", "stubs/catalog.tsv"), url);
        tradeIns = new TradeIns(System.getProperty("shopstub.tradein", "stubs/tradein.tsv"), shop);
        server.createContext("/", this::call);
        server.createContext("/images/", this::image);
        server.createContext("/pages/", this::page);
    }

    /**
     * Starts a stand-in on the port; 0 takes a free one.
     */
    public static ShopServer start(int port) throws IOException {
        ShopServer shopServer = new ShopServer(port);
        shopServer.server.start();
        return shopServer;
    }

    /**
     * The service URL, e.g. http://127.0.0.1:8080/.
     */
    public String getUrl() {
        return url;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Runs the stand-in on the port given as the only argument until the process is stopped.
     */
    public static void main(String[] args) throws IOException {
        System.out.println("Shop stand-in at " + start(Integer.parseInt(args[0])).getUrl());
    }

    /**
     * One RSC call. The response header is version 0, status 0 and the two cookie jars (the
     * plain one as sent, the secure one holding the session), then the reply body; an unknown
     * method or a malformed request gets status 1 and a message instead.
     */
    private void call(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(reply);
        try {
            DataInputStream in = new DataInputStream(exchange.getRequestBody());
            if (in.readUnsignedByte() != 0) {
                throw new IOException("unsupported RSC header version");
            }
            byte[] headerBytes = new byte[in.readUnsignedShort()];
            in.readFully(headerBytes);
            DataInputStream header = new DataInputStream(new ByteArrayInputStream(headerBytes));
            header.readUnsignedByte(); // version
            header.readLong(); // client time
            header.readUTF(); // service name
            String method = header.readUTF();
            header.readUTF(); // application id
            byte[] cookieJar = RscRequestHeader.readByteArray(header);
            byte[] secureCookieJar = RscRequestHeader.readByteArray(header);

            ByteArrayOutputStream body = new ByteArrayOutputStream();
            secureCookieJar = answer(method, in, body, shop.callSession(secureCookieJar));
            if (in.read() != -1) {
                throw new IOException("the " + method + " request is longer than its record");
            }
            out.writeByte(0);
            out.writeByte(0);
            RscRequestHeader.writeByteArray(out, cookieJar);
            RscRequestHeader.writeByteArray(out, secureCookieJar);
            body.writeTo(out);
            if (MShopServiceImpl.SERVICE_CALL_LOGIN.equals(method) && secureCookieJar != null) {
                // The session as an HTTP cookie too, which the student app hands to its web pages.
                exchange.getResponseHeaders().add("Set-Cookie",
                        "session-id=" + new String(secureCookieJar, StandardCharsets.UTF_8) + "; Path=/");
            }
        } catch (IOException | RuntimeException e) {
            reply.reset();
            out.writeByte(0);
            out.writeByte(1);
            out.writeUTF(e instanceof IllegalArgumentException ? e.getMessage() : "Bad request: " + e);
        }
        send(exchange, 200, reply.toByteArray(), "application/octet-stream");
    }

    /**
     * Decodes one operation's request, does its work and writes its reply body; returns the secure
     * cookie jar the reply carries (a new session after login, none after logout).
     */
    private byte[] answer(String method, DataInputStream in, ByteArrayOutputStream body, byte[] session)
            throws IOException {
        DataOutputStream out = new DataOutputStream(body);
        try {
            if (MShopServiceImpl.SERVICE_CALL_HOME.equals(method)) {
                home(ShopCodec.readHomeRequest(in), session, out);
            } else if (MShopServiceImpl.SERVICE_CALL_SEARCH.equals(method)) {
                search(ShopCodec.readSearchRequest(in), out);
            } else if (MShopServiceImpl.SERVICE_CALL_SEARCH_SUGGESTIONS.equals(method)) {
                SearchSuggestionsRequest request = ShopCodec.readSearchSuggestionsRequest(in);
                ShopCodec.writeSearchSuggestions(request.getQuery(),
                        shop.suggestions(request.getQuery(), request.getCategory(), request.getMaxSuggestions()), out);
            } else if (MShopServiceImpl.SERVICE_CALL_PRODUCT.equals(method)) {
                ProductRequest request = ShopCodec.readProductRequest(in);
                product(request, session, out);
                shop.viewed(session, request.getAsin());
            } else if (MShopServiceImpl.SERVICE_CALL_IMAGES.equals(method)) {
                images(ShopCodec.readImagesRequest(in), out);
            } else if (MShopServiceImpl.SERVICE_CALL_PRODUCT_IMAGES.equals(method)) {
                ProductImagesRequest request = ShopCodec.readProductImagesRequest(in);
                Shop.Product p = shop.product(request.getAsin());
                ShopCodec.writeImages(shop.images(p, request.getStartOffset(), request.getCount(),
                        request.getMaxImageDimension()), out);
            } else if (MShopServiceImpl.SERVICE_CALL_LOGIN.equals(method)) {
                LoginRequest request = ShopCodec.readLoginRequest(in);
                byte[] newSession = shop.login(request.getEmail(), request.getPassword());
                shop.moveCart(session, newSession);
                ShopCodec.writeLoginResponse(loginResponse(shop.user(newSession)), out);
                return newSession;
            } else if (MShopServiceImpl.SERVICE_CALL_LOGOUT.equals(method)) {
                // The request is a Null: no bytes.
                shop.logout(session);
                ShopCodec.writeLogoutResponse(null, out);
                return null;
            } else if (MShopServiceImpl.SERVICE_CALL_GET_LIST_LISTS.equals(method)) {
                ShopCodec.writeListLists(shop.lists(session, ShopCodec.readListType(in)), out);
            } else if (MShopServiceImpl.SERVICE_CALL_ADD_LIST_ITEMS.equals(method)) {
                ShopCodec.writeListLists(shop.addListItems(session, ShopCodec.readRequestListItems(in)), out);
            } else if (MShopServiceImpl.SERVICE_CALL_REMOVE_LIST_ITEMS.equals(method)) {
                shop.removeListItems(session, ShopCodec.readRequestListItems(in));
                ShopCodec.writeNull(out);
            } else if (MShopServiceImpl.SERVICE_CALL_GET_LIST_ITEMS.equals(method)) {
                GetListItemsRequest request = ShopCodec.readGetListItemsRequest(in);
                ListList list = shop.list(session, request.getListType(), request.getListId());
                Vector<ListItem> all = shop.items(list.getListId());
                Vector<ListItem> items = Shop.page(all, request.getPage(), request.getSize());
                Vector<byte[]> images = new Vector<byte[]>();
                for (ListItem item : items) {
                    images.addElement(shop.image(shop.forImage(item.getImageUrl()), request.getMaxImageDimension()));
                }
                ShopCodec.writeListItems(list, all.size(), items, images, out);
            } else if (MShopServiceImpl.SERVICE_CALL_SEARCH_REGISTRIES.equals(method)) {
                SearchRegistriesRequest request = ShopCodec.readSearchRegistriesRequest(in);
                Vector<PersonResult> people = shop.searchRegistries(request.getQuery(), request.getState(),
                        request.getListType());
                ShopCodec.writeRegistries(people.size(), Shop.page(people, request.getPage(), request.getSize()), out);
            } else if (MShopServiceImpl.SERVICE_CALL_ADD_TO_CART.equals(method)) {
                ShopCodec.writeCartItems(shop.addToCart(session, ShopCodec.readCartAdditions(in)), out);
            } else if (MShopServiceImpl.SERVICE_CALL_CART.equals(method)) {
                // The request is a Null: no bytes.
                ShopCodec.writeCartItems(shop.cart(session), out);
            } else if (MShopServiceImpl.SERVICE_CALL_MODIFY_CART.equals(method)) {
                ShopCodec.writeCartItems(shop.modifyCart(session, ShopCodec.readCartModifications(in)), out);
            } else if (MShopServiceImpl.SERVICE_CALL_BARCODE_SEARCH.equals(method)) {
                BarcodeSearchRequest request = ShopCodec.readBarcodeSearchRequest(in);
                Shop.Product p = shop.forBarcode(request.getBarcode());
                ShopCodec.writeBarcodeSearchResponse(p == null ? null : shop.searchResult(p),
                        p == null ? null : shop.image(p, request.getMaxImageDimension()), out);
            } else if (MShopServiceImpl.SERVICE_CALL_IMAGE_SEARCH.equals(method)) {
                Vector<SearchResult> results = new Vector<SearchResult>();
                for (Shop.Product p : shop.imageSearch(ShopCodec.readPhoto(in))) {
                    results.addElement(shop.searchResult(p));
                }
                ShopCodec.writeSearchResultList(results, out);
            } else if (MShopServiceImpl.SERVICE_CALL_GET_SIMILAR_ITEMS.equals(method)) {
                SimilarItemsRequest request = ShopCodec.readSimilarItemsRequest(in);
                ShopCodec.writeSimilarItems(shop.similarItems(shop.product(request.getAsin()),
                        request.getCount() == null ? Integer.MAX_VALUE : request.getCount(),
                        request.getMaxImageDimension()), out);
            } else if (MShopServiceImpl.SERVICE_CALL_CUSTOMER_REVIEWS.equals(method)) {
                CustomerReviewsRequest request = ShopCodec.readCustomerReviewsRequest(in);
                ShopCodec.writeCustomerReviews(shop.customerReviews(shop.product(request.getAsin()),
                        request.getStartOffset(), request.getCount()), out);
            } else if (MShopServiceImpl.SERVICE_CALL_OFFER_LISTINGS.equals(method)) {
                // Pages are counted from 1.
                OfferListingsRequest request = ShopCodec.readOfferListingsRequest(in);
                Vector<OfferListing> listings = shop.offerListings(shop.product(request.getAsin()), request.getConditionType());
                ShopCodec.writeOfferListings(Shop.page(listings, request.getPage(), request.getSize()), out);
            } else if (MShopServiceImpl.SERVICE_CALL_GET_MERCHANT_FEEDBACK.equals(method)) {
                MerchantFeedbackRequest request = ShopCodec.readMerchantFeedbackRequest(in);
                ShopCodec.writeMerchantFeedback(Shop.page(shop.feedback(request.getMerchantId()),
                        request.getPageNo(), request.getPageSize()), out);
            } else if (MShopServiceImpl.SERVICE_CALL_BLACK_CURTAIN.equals(method)) {
                BlackCurtainRequest request = ShopCodec.readBlackCurtainRequest(in);
                ShopCodec.writeBlackCurtainResponse(shop.blackCurtain(session, request.getDob(), request.getAdult()), out);
            } else if (shop.checkout().answer(method, in, session, out)) {
                // a checkout operation (Checkout.answer)
            } else if (MShopServiceImpl.SERVICE_CALL_DEALS.equals(method)) {
                DealsRequest request = ShopCodec.readDealsRequest(in);
                ShopCodec.writeDealsResponse(shop.dealSlots(request.getPage(), request.getPageSize()), out);
            } else if (MShopServiceImpl.SERVICE_CALL_PHOTO_SEARCH.equals(method)) {
                ShopCodec.writeRemembersItem(shop.photoSearch(session, ShopCodec.readPhoto(in)), out);
            } else if (MShopServiceImpl.SERVICE_CALL_REMEMBERS_ITEM_LIST.equals(method)) {
                remembersItemList(ShopCodec.readRemembersItemListRequest(in), session, out);
            } else if (MShopServiceImpl.SERVICE_CALL_REMEMBERS_COMPLETED_ITEM_IDS.equals(method)) {
                ShopCodec.writeStrings(shop.remembersCompletedItemIds(session, in.readInt()), out);
            } else if (MShopServiceImpl.SERVICE_CALL_DELETE_REMEMBERS_ITEMS.equals(method)) {
                shop.deleteRemembersItems(session, ShopCodec.readStrings(in));
                ShopCodec.writeNull(out);
            } else if (MShopServiceImpl.SERVICE_CALL_REMEMBERS_BAD_MATCH.equals(method)) {
                shop.remembersBadMatch(session, in.readUTF());
                ShopCodec.writeNull(out);
            } else if (MShopServiceImpl.SERVICE_CALL_GET_REMEMBERS_NOTIFICATION_SETTING.equals(method)) {
                ShopCodec.writeRemembersNotificationSetting(shop.remembersNotificationSetting(session), out);
            } else if (MShopServiceImpl.SERVICE_CALL_ENABLE_REMEMBERS_NOTIFICATION.equals(method)) {
                shop.remembersNotificationSetting(session).setNotificationEnabled(in.readBoolean());
                ShopCodec.writeNull(out);
            } else if (MShopServiceImpl.SERVICE_CALL_SET_REMEMBERS_NOTIFICATION_URI.equals(method)) {
                shop.remembersNotificationSetting(session).setNotificationUri(in.readUTF());
                ShopCodec.writeNull(out);
            } else if (MShopServiceImpl.SERVICE_CALL_GET_RECOMMENDED_ITEMS.equals(method)) {
                recommendedItems(ShopCodec.readRecommendedItemsRequest(in), session, out);
            } else if (MShopServiceImpl.SERVICE_CALL_GET_SUBSCRIPTION_STATUS.equals(method)) {
                ShopCodec.readSubscriptionPlan(in);
                ShopCodec.writeSubscriptionStatus(tradeIns.subscriptionStatus(shop.user(session)), out);
            } else if (MShopServiceImpl.SERVICE_CALL_TRADE_IN_SEARCH.equals(method)) {
                tradeInSearch(ShopCodec.readSearchRequest(in), out);
            } else if (MShopServiceImpl.SERVICE_CALL_ADD_TO_TRADE_IN_LIST.equals(method)) {
                TradeInListAdditionRequest request = ShopCodec.readTradeInListAdditionRequest(in);
                ShopCodec.writeTradeInList(tradeIns.add(shop.user(session), request.getAsin(), request.getQuantity(),
                        request.getConditionId()), out);
            } else if (MShopServiceImpl.SERVICE_CALL_GET_TRADE_IN_LIST.equals(method)) {
                // The request is empty.
                ShopCodec.writeTradeInList(tradeIns.list(shop.user(session)), out);
            } else if (MShopServiceImpl.SERVICE_CALL_MODIFY_TRADE_IN_LIST.equals(method)) {
                ShopCodec.writeTradeInList(tradeIns.modify(shop.user(session),
                        ShopCodec.readTradeInListModifyRequest(in)), out);
            } else if (MShopServiceImpl.SERVICE_CALL_INITIATE_TRADE_IN_ORDER.equals(method)) {
                // The request is empty.
                ShopCodec.writeTradeInOrderResponse(tradeIns.initiate(shop.user(session)), out);
            } else if (MShopServiceImpl.SERVICE_CALL_GET_TRADE_IN_SHIPPERS.equals(method)) {
                GetTradeInShippersRequest request = ShopCodec.readTradeInShippersRequest(in);
                ShopCodec.writeTradeInShippers(tradeIns.shippers(shop.user(session), request.getAddressId(),
                        request.getFreeShippersOnly()), out);
            } else if (MShopServiceImpl.SERVICE_CALL_CREATE_TRADE_IN.equals(method)) {
                ShopCodec.writeCreateTradeInResponse(tradeIns.create(shop.user(session),
                        ShopCodec.readCreateTradeInRequest(in), LocalDate.now()), out);
            } else {
                throw new IllegalArgumentException("The shop stand-in has no method " + method);
            }
        } catch (ApplicationException e) {
            body.reset();
            ShopCodec.writeError(e, out);
        }
        return session;
    }

    /**
     * Greets the signed-in user by name; the best-rated product of each department are the items;
     * the first start gets a welcome notification; the session's cart when it is asked for; for a
     * signed-in user with photos pending, how many of the Remembers photos since the oldest have
     * found a match.
     */
    private void home(HomeRequest request, byte[] session, DataOutputStream out)
            throws IOException, ApplicationException {
        String email = shop.user(session);
        Integer pendingSince = request.getRemembersOldestPendingDate();
        String remembersCount = email == null || pendingSince == null ? null
                : String.valueOf(shop.remembersCompletedItemIds(session, pendingSince.intValue()).size());
        Vector<HomeItem> items = new Vector<HomeItem>();
        if (request.getReturnHomeItems()) {
            Integer size = request.getMaxImageDimension();
            for (Shop.Product p : shop.bestRated()) {
                HomeItem item = new HomeItem();
                item.setBasicProduct(shop.basicProduct(p));
                item.setBasicOffer(shop.offer(p));
                item.setImage(shop.image(p, size == null ? 0 : size));
                items.addElement(item);
            }
        }
        Notification welcome = null;
        if (request.getApplicationStartCount() <= 1) {
            welcome = new Notification();
            welcome.setMessage("Welcome! Search our " + shop.size() + " products, or sign in to keep a wish list.");
        }
        String departments = shop.size() + " products in " + shop.departments(shop.search(null, null)).size()
                + " departments";
        ShopCodec.writeHomeResponse(email == null ? null : shop.loginData(email),
                email == null ? "Welcome to the shop" : "Hello, " + shop.loginData(email).getFullName(),
                departments, remembersCount, items, request.getReturnCartItems() ? shop.cart(session) : null,
                welcome, out);
    }

    /**
     * One page of the products matching the query and refinements, each with its picture; the
     * department counts of the query when refinements are asked for.
     */
    private void search(SearchRequest request, DataOutputStream out) throws IOException {
        Vector<Shop.Product> found = shop.search(request.getQuery(), request.getCategoryRefinements());
        Vector<SearchResult> results = new Vector<SearchResult>();
        Vector<byte[]> images = new Vector<byte[]>();
        long first = Math.max(0, (long) (request.getPage() - 1) * request.getSize());
        for (long i = first; i < found.size() && i < first + request.getSize(); i++) {
            Shop.Product p = found.elementAt((int) i);
            results.addElement(shop.searchResult(p));
            images.addElement(shop.image(p, request.getMaxImageDimension()));
        }
        Vector categories = null;
        if (Boolean.TRUE.equals(request.getReturnRefinements())) {
            categories = shop.departments(shop.search(request.getQuery(), null));
        }
        ShopCodec.writeSearchResults(found.size(), results, images, categories, out);
    }

    /**
     * The product with its parts; a variation parent has no offer of its own. An adult product
     * needs a session that may see it.
     */
    private void product(ProductRequest request, byte[] session, DataOutputStream out)
            throws IOException, ApplicationException {
        Shop.DealLine deal = request.getAsin().isEmpty() ? shop.dealOfTheDay() : null;
        Shop.Product p = deal != null ? deal.product : shop.product(request.getAsin());
        if (deal == null) {
            deal = shop.deal(p, request.getOfferId());
        }
        shop.checkAdult(p, session);
        byte[] image = Boolean.TRUE.equals(request.getExcludeImage()) ? new byte[0]
                : shop.image(p, request.getMaxImageDimension());
        Integer simsCount = request.getSimsCount();
        Integer simsSize = request.getMaxSimilaritiesImageDimension();
        ShopCodec.writeProductResponse(new PrimeOneClickStatus(), shop.basicProduct(p),
                deal == null ? null : shop.savings(deal),
                deal != null ? shop.dealOffer(deal) : shop.isVariationParent(p) ? null : shop.offer(p),
                shop.extraInfo(p, simsCount == null ? Integer.MAX_VALUE : simsCount, simsSize == null ? 0 : simsSize),
                image, shop.multiImages(p), shop.dimensions(p), shop.variations(p), out);
    }

    /**
     * Each image request names a product by ASIN or image name; an unknown one gets no picture.
     */
    private void images(ImagesRequest request, DataOutputStream out) throws IOException {
        Integer size = request.getMaxImageDimension();
        Vector<ImageResponse> responses = new Vector<ImageResponse>();
        if (request.getImageRequests() != null) {
            for (Object element : request.getImageRequests()) {
                ImageRequest imageRequest = (ImageRequest) element;
                String name = imageRequest.getAsin() != null ? imageRequest.getAsin() : imageRequest.getImageName();
                Shop.Product p = name == null ? null : shop.forImage(name);
                ImageResponse response = new ImageResponse();
                if (p != null) {
                    response.setImage(shop.image(p, size == null ? 0 : size));
                }
                response.setClientId(imageRequest.getClientId());
                responses.addElement(response);
            }
        }
        ShopCodec.writeImageResponses(responses, out);
    }

    /**
     * As search, over the products that have a trade-in value.
     */
    private void tradeInSearch(SearchRequest request, DataOutputStream out) throws IOException {
        Vector<Shop.Product> found = tradeIns.tradable(shop.search(request.getQuery(), request.getCategoryRefinements()));
        Vector<SearchResult> results = new Vector<SearchResult>();
        Vector<byte[]> images = new Vector<byte[]>();
        long first = Math.max(0, (long) (request.getPage() - 1) * request.getSize());
        for (long i = first; i < found.size() && i < first + request.getSize(); i++) {
            Shop.Product p = found.elementAt((int) i);
            results.addElement(shop.searchResult(p));
            images.addElement(shop.image(p, request.getMaxImageDimension()));
        }
        Vector categories = null;
        if (Boolean.TRUE.equals(request.getReturnRefinements())) {
            categories = shop.departments(tradeIns.tradable(shop.search(request.getQuery(), null)));
        }
        ShopCodec.writeSearchResults(found.size(), results, images, categories, out);
    }

    private LoginResponse loginResponse(String email) {
        LoginResponse response = new LoginResponse();
        if (email != null) {
            response.setLoginData(shop.loginData(email));
        }
        return response;
    }

    /**
     * GET /images/ASIN.png?size=N: the product's picture.
     */
    private void image(HttpExchange exchange) throws IOException {
        Shop.Product p = shop.forImage(exchange.getRequestURI().getPath());
        String query = exchange.getRequestURI().getQuery();
        int size = query != null && query.matches("size=\\d{1,4}") ? Integer.parseInt(query.substring(5)) : 0;
        if (p == null) {
            send(exchange, 404, new byte[0], "text/plain");
        } else {
            send(exchange, 200, shop.image(p, size), "image/png");
        }
    }

    /**
     * GET /pages/NAME.html: a page of the folder "pages" beside the catalog.
     */
    private void page(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/pages/".length());
        Path file = Paths.get(System.getProperty("shopstub.catalog", "stubs/catalog.tsv")).resolveSibling("pages").resolve(name);
        if (name.matches("[a-z_]+\\.html") && Files.isRegularFile(file)) {
            send(exchange, 200, Files.readAllBytes(file), "text/html; charset=utf-8");
        } else {
            send(exchange, 404, new byte[0], "text/plain");
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    /**
     * A page of the user's Remembers items, newest first, each with its photo.
     */
    private void remembersItemList(RemembersItemListRequest request, byte[] session, DataOutputStream out)
            throws IOException, ApplicationException {
        Vector<RemembersItem> all = shop.remembersItems(session);
        int first = request.getOffset() == null ? 0 : Math.max(0, request.getOffset());
        int count = request.getCount() == null ? all.size() : Math.max(0, request.getCount());
        Vector<RemembersItem> items = new Vector<RemembersItem>();
        Vector<byte[]> images = new Vector<byte[]>();
        for (int i = first; i < all.size() && i - first < count; i++) {
            items.addElement(all.elementAt(i));
            images.addElement(shop.remembersPhoto(all.elementAt(i)));
        }
        ShopCodec.writeRemembersItemList(all.size(), items, images, out);
    }

    /**
     * One page of the products recommended to the user, each with its picture.
     */
    private void recommendedItems(RecommendedItemsRequest request, byte[] session, DataOutputStream out)
            throws IOException {
        Vector<Shop.Product> found = shop.recommended(session);
        Vector<SearchResult> results = new Vector<SearchResult>();
        Vector<byte[]> images = new Vector<byte[]>();
        for (long i = Math.max(0, request.getStartOffset()); i < found.size()
                && i < (long) request.getStartOffset() + request.getCount(); i++) {
            Shop.Product p = found.elementAt((int) i);
            results.addElement(shop.searchResult(p));
            images.addElement(shop.image(p, request.getMaxImageDimension()));
        }
        ShopCodec.writeRecommendedItems(found.size(), results, images, out);
    }
}
