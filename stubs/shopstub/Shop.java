package shopstub;

import com.amazon.rio.j2me.client.services.ApplicationException;
import com.amazon.rio.j2me.client.services.mShop.BasicOfferListing;
import com.amazon.rio.j2me.client.services.mShop.BasicProductInfo;
import com.amazon.rio.j2me.client.services.mShop.CartAddition;
import com.amazon.rio.j2me.client.services.mShop.CartItem;
import com.amazon.rio.j2me.client.services.mShop.CartItems;
import com.amazon.rio.j2me.client.services.mShop.CartModification;
import com.amazon.rio.j2me.client.services.mShop.BlackCurtainResponse;
import com.amazon.rio.j2me.client.services.mShop.CategoryResult;
import com.amazon.rio.j2me.client.services.mShop.ConditionalOffersSummary;
import com.amazon.rio.j2me.client.services.mShop.CustomerReview;
import com.amazon.rio.j2me.client.services.mShop.CustomerReviewsInfo;
import com.amazon.rio.j2me.client.services.mShop.Date;
import com.amazon.rio.j2me.client.services.mShop.Deal;
import com.amazon.rio.j2me.client.services.mShop.DealSlot;
import com.amazon.rio.j2me.client.services.mShop.Dimension;
import com.amazon.rio.j2me.client.services.mShop.ExtraOfferListing;
import com.amazon.rio.j2me.client.services.mShop.ExtraProductInfo;
import com.amazon.rio.j2me.client.services.mShop.HyperText;
import com.amazon.rio.j2me.client.services.mShop.KeyValuePair;
import com.amazon.rio.j2me.client.services.mShop.ListItem;
import com.amazon.rio.j2me.client.services.mShop.ListList;
import com.amazon.rio.j2me.client.services.mShop.LoginData;
import com.amazon.rio.j2me.client.services.mShop.MerchantFeedback;
import com.amazon.rio.j2me.client.services.mShop.MerchantInfo;
import com.amazon.rio.j2me.client.services.mShop.MultiImage;
import com.amazon.rio.j2me.client.services.mShop.Notification;
import com.amazon.rio.j2me.client.services.mShop.OfferListing;
import com.amazon.rio.j2me.client.services.mShop.OffersSummary;
import com.amazon.rio.j2me.client.services.mShop.PersonResult;
import com.amazon.rio.j2me.client.services.mShop.PrimeOneClickStatus;
import com.amazon.rio.j2me.client.services.mShop.ProductWarning;
import com.amazon.rio.j2me.client.services.mShop.RemembersItem;
import com.amazon.rio.j2me.client.services.mShop.RemembersNotificationSetting;
import com.amazon.rio.j2me.client.services.mShop.RequestListItem;
import com.amazon.rio.j2me.client.services.mShop.Savings;
import com.amazon.rio.j2me.client.services.mShop.SearchResult;
import com.amazon.rio.j2me.client.services.mShop.SimilarItemsResponse;
import com.amazon.rio.j2me.client.services.mShop.VariationProductInfo;
import com.amazon.rio.j2me.common.util.Config;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Vector;

import javax.imageio.ImageIO;

/**
 * Stand-in for the shop's server, for tests and local runs: the in-memory shop (the catalog read
 * from a tab-separated data file, sign-in sessions and wish lists) and the work each operation
 * does on it. Prices are dollars; ratings are half-stars from 2 to 10.
 */
final class Shop {

    /**
     * Error code for an ASIN the catalog does not hold.
     */
    static final String PRODUCT_NOT_FOUND = "ProductNotFound";

    /**
     * The list type the app asks for wish lists with.
     */
    static final String WISH_LIST = "wishlist";

    /**
     * Parent of every department in category results; the app refines by "parent:department".
     */
    static final String ALL_DEPARTMENTS = "all";

    private static final int DEFAULT_IMAGE_SIZE = 160;
    private static final int MAX_IMAGE_SIZE = 1000;

    /**
     * Pictures per product: each has one, in its colour.
     */
    private static final int IMAGES_PER_PRODUCT = 1;

    /**
     * One line of the data file.
     */
    static final class Product {
        String asin;
        String title;
        String byLine;
        String binding;
        String department;
        BigDecimal price;
        BigDecimal listPrice;
        int rating;
        int reviews;
        String description;
        String barcode;
        BigDecimal tradeIn;
        int rgb;
        /**
         * A variation child's parent and its value in the parent's dimension; else null.
         */
        Product parent;
        String dimension;
        String value;
    }

    private final Vector<Product> products = new Vector<Product>();
    private final String url;

    /**
     * Session id (the secure cookie jar's text) to the e-mail signed in with it.
     */
    private final Hashtable<String, String> sessions = new Hashtable<String, String>();

    /**
     * E-mail to that user's wish lists.
     */
    private final Hashtable<String, Vector<ListList>> wishLists = new Hashtable<String, Vector<ListList>>();

    private final SecureRandom random = new SecureRandom();

    /**
     * Reads the catalog: one product a line, 13 tab-separated columns (see the file's header);
     * image URLs start with url, the stand-in's own address.
     */
    Shop(String catalogPath, String url) throws IOException {
        this.url = url;
        List<String> lines = Files.readAllLines(Paths.get(catalogPath), StandardCharsets.UTF_8);
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\t");
            if (f.length != 13 || !f[7].matches("[2-9]|10")) {
                throw new IOException(catalogPath + ":" + (i + 1) + ": 13 columns and a rating of 2 to 10 expected");
            }
            Product p = new Product();
            p.asin = f[0];
            p.title = f[1];
            p.byLine = f[2];
            p.binding = f[3];
            p.department = f[4];
            p.price = new BigDecimal(f[5]);
            p.listPrice = new BigDecimal(f[6]);
            p.rating = Integer.parseInt(f[7]);
            p.reviews = Integer.parseInt(f[8]);
            p.description = f[9];
            p.barcode = f[10];
            p.tradeIn = new BigDecimal(f[11]);
            p.rgb = Integer.parseInt(f[12], 16);
            products.addElement(p);
        }
        readDeals(Paths.get(catalogPath).resolveSibling("deals.tsv").toString());
        readDetails(Paths.get(catalogPath));
        loadRegistries(Paths.get(catalogPath).resolveSibling("registries.tsv"));
    }

    int size() {
        return products.size();
    }

    // ---- catalog

    /**
     * The products whose titles hold every word of the query (any case), in catalog order, kept to
     * the departments the refinements ("parent:department") name. No query words match all.
     */
    Vector<Product> search(String query, Vector refinements) {
        Set<String> wanted = words(query);
        Vector<Product> found = new Vector<Product>();
        for (Product p : products) {
            if (words(p.title).containsAll(wanted) && inDepartments(p, refinements)) {
                found.addElement(p);
            }
        }
        return found;
    }

    private static boolean inDepartments(Product p, Vector refinements) {
        if (refinements != null) {
            for (Object refinement : refinements) {
                String s = (String) refinement;
                if (!p.department.equalsIgnoreCase(s.substring(s.lastIndexOf(':') + 1))) {
                    return false;
                }
            }
        }
        return true;
    }

    private static Set<String> words(String text) {
        Set<String> words = new LinkedHashSet<String>();
        if (text != null) {
            for (String word : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
                if (!word.isEmpty()) {
                    words.add(word);
                }
            }
        }
        return words;
    }

    /**
     * One category result per department of the found products, with its count.
     */
    Vector<CategoryResult> departments(Vector<Product> found) {
        LinkedHashMap<String, Integer> counts = new LinkedHashMap<String, Integer>();
        for (Product p : found) {
            counts.merge(p.department, 1, Integer::sum);
        }
        Vector<CategoryResult> results = new Vector<CategoryResult>();
        for (String department : counts.keySet()) {
            CategoryResult result = new CategoryResult();
            result.setCategory(department);
            result.setDisplayName(department);
            result.setResultCount(counts.get(department));
            result.setParent(ALL_DEPARTMENTS);
            results.addElement(result);
        }
        return results;
    }

    /**
     * Up to max suggestions for a typed prefix (any case): the titles that start with it, then the
     * title words that do, each once; kept to one department when one is named.
     */
    Vector<String> suggestions(String prefix, String department, int max) {
        String start = prefix.trim().toLowerCase(Locale.ROOT);
        Set<String> titles = new LinkedHashSet<String>();
        Set<String> titleWords = new LinkedHashSet<String>();
        for (Product p : products) {
            if (start.isEmpty() || (department != null && !department.equalsIgnoreCase(p.department))) {
                continue;
            }
            if (p.title.toLowerCase(Locale.ROOT).startsWith(start)) {
                titles.add(p.title);
            }
            for (String word : words(p.title)) {
                if (word.startsWith(start)) {
                    titleWords.add(word);
                }
            }
        }
        titles.addAll(titleWords);
        Vector<String> suggestions = new Vector<String>(titles);
        suggestions.setSize(Math.max(0, Math.min(max, suggestions.size())));
        return suggestions;
    }

    /**
     * The best-rated product of each department (more reviews first on a tie).
     */
    Vector<Product> bestRated() {
        LinkedHashMap<String, Product> best = new LinkedHashMap<String, Product>();
        for (Product p : products) {
            Product b = best.get(p.department);
            if (b == null || p.rating > b.rating || (p.rating == b.rating && p.reviews > b.reviews)) {
                best.put(p.department, p);
            }
        }
        return new Vector<Product>(best.values());
    }

    Product product(String asin) throws ApplicationException {
        for (Product p : products) {
            if (p.asin.equals(asin)) {
                return p;
            }
        }
        for (Product p : variationChildren) {
            if (p.asin.equals(asin)) {
                return p;
            }
        }
        throw new ApplicationException(PRODUCT_NOT_FOUND, "No product has the ASIN " + asin);
    }

    /**
     * The product an image name or URL of this stand-in names ("B000000101",
     * ".../images/B000000101.png?size=500"), or null.
     */
    Product forImage(String name) {
        String s = name.replaceFirst("\\?.*", "");
        s = s.substring(s.lastIndexOf('/') + 1).replaceFirst("\\.png$", "");
        try {
            return product(s);
        } catch (ApplicationException e) {
            return null;
        }
    }

    SearchResult searchResult(Product p) {
        SearchResult result = new SearchResult();
        result.setBasicProduct(basicProduct(p));
        result.setBasicOffer(isVariationParent(p) ? null : offer(p));
        return result;
    }

    /**
     * The product as available (condition 0).
     */
    BasicProductInfo basicProduct(Product p) {
        BasicProductInfo info = new BasicProductInfo();
        info.setAsin(p.asin);
        info.setTitle(p.title);
        info.setShortDescription(p.description);
        info.setByLine(p.byLine);
        info.setProductGroupId(p.department);
        info.setImageUrl(imageUrl(p));
        if (p.listPrice.compareTo(p.price) > 0) {
            info.setListPrice(dollars(p.listPrice));
        }
        info.setImagesCount(IMAGES_PER_PRODUCT);
        if (p.reviews > 0) {
            info.setAverageOverallRating(p.rating);
        }
        info.setCustomerReviewsCount(p.reviews);
        if (p.tradeIn.signum() > 0) {
            info.setTradeInPrice(dollars(p.tradeIn));
        }
        addDetails(info, p);
        return info;
    }

    /**
     * The shop's own offer: new, in stock, at the catalog price, with the saving on the list price.
     */
    BasicOfferListing offer(Product p) {
        MerchantInfo merchant = new MerchantInfo();
        merchant.setMerchantName("Shop");
        merchant.setMerchantId("shop");
        merchant.setIsAmazon(Boolean.TRUE);
        BasicOfferListing offer = new BasicOfferListing();
        offer.setOfferId("offer-" + p.asin);
        offer.setMerchantInfo(merchant);
        offer.setCondition("New");
        offer.setConditionType("new");
        offer.setPrice(dollars(p.price));
        BigDecimal saving = p.listPrice.subtract(p.price);
        if (saving.signum() > 0) {
            offer.setPriceSavings(dollars(saving));
            offer.setPercentSavings(saving.multiply(BigDecimal.valueOf(100))
                    .divide(p.listPrice, 0, RoundingMode.HALF_UP).intValue());
        }
        HyperText inStock = new HyperText();
        inStock.setText("In Stock.");
        offer.setAvailabilityMessages(new Vector<HyperText>(Arrays.asList(inStock)));
        return offer;
    }

    /**
     * Reviews summary, details, description, other sellers' offers by condition, warnings and up
     * to simsCount similar items (same department) with thumbnails of the given size.
     */
    ExtraProductInfo extraInfo(Product p, int simsCount, int thumbnailSize) throws IOException {
        ExtraProductInfo extra = new ExtraProductInfo();
        extra.setCustomerReviewsInfo(reviewsInfo(p));
        Vector<KeyValuePair> details = new Vector<KeyValuePair>();
        details.addElement(pair("Binding", p.binding));
        details.addElement(pair("Barcode", p.barcode));
        extra.setDetails(details);
        extra.setDescs(new Vector<KeyValuePair>(Arrays.asList(pair("Description", p.description))));
        extra.setOfferListSummaries(offerSummaries(p));
        extra.setProductWarnings(warnings(p));
        extra.setSimilarItems(similarItems(p, simsCount, thumbnailSize));
        return extra;
    }

    /**
     * Up to max other products of the same department, with thumbnails of the given size; the
     * count is that of the items sent.
     */
    SimilarItemsResponse similarItems(Product p, int max, int thumbnailSize) throws IOException {
        SimilarItemsResponse similar = new SimilarItemsResponse();
        Vector<SearchResult> items = new Vector<SearchResult>();
        Vector<byte[]> thumbnails = new Vector<byte[]>();
        for (Product other : products) {
            if (other != p && other != p.parent && other.department.equals(p.department) && items.size() < max) {
                items.addElement(searchResult(other));
                thumbnails.addElement(image(other, thumbnailSize));
            }
        }
        similar.setTotalCount(items.size());
        similar.setItems(items);
        similar.setThumbnails(thumbnails);
        similar.setDatasetInfo(pair("department", "More in " + p.department));
        return similar;
    }

    /**
     * The product's reviews summary, without reviews; they split between the two whole stars
     * nearest the average rating.
     */
    CustomerReviewsInfo reviewsInfo(Product p) {
        CustomerReviewsInfo reviews = new CustomerReviewsInfo();
        // The reviews split between the two whole stars nearest the average rating.
        int[] stars = new int[6];
        int high = p.rating % 2 == 0 ? 0 : p.reviews / 2;
        stars[p.rating / 2] += p.reviews - high;
        stars[(p.rating + 1) / 2] += high;
        reviews.setOneStarCount(stars[1]);
        reviews.setTwoStarCount(stars[2]);
        reviews.setThreeStarCount(stars[3]);
        reviews.setFourStarCount(stars[4]);
        reviews.setFiveStarCount(stars[5]);
        reviews.setSortTypes(new Vector());
        reviews.setSelectedSortType("");
        return reviews;
    }

    private static KeyValuePair pair(String key, String value) {
        KeyValuePair pair = new KeyValuePair();
        pair.setKey(key);
        pair.setValue(value);
        return pair;
    }

    private static String dollars(BigDecimal amount) {
        return "$" + amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // ---- images

    String imageUrl(Product p) {
        return url + "images/" + p.asin + ".png";
    }

    Vector<MultiImage> multiImages(Product p) {
        MultiImage image = new MultiImage();
        image.setStandardUrl(imageUrl(p) + "?size=" + DEFAULT_IMAGE_SIZE);
        image.setHiresUrl(imageUrl(p) + "?size=" + MAX_IMAGE_SIZE);
        return new Vector<MultiImage>(Arrays.asList(image));
    }

    /**
     * The product's pictures from index start, at most count of them.
     */
    Vector<byte[]> images(Product p, int start, int count, int size) throws IOException {
        Vector<byte[]> images = new Vector<byte[]>();
        for (long i = Math.max(0, start); i < IMAGES_PER_PRODUCT && i < (long) start + count; i++) {
            images.addElement(image(p, size));
        }
        return images;
    }

    /**
     * A square PNG of the product's colour; a size of 0 or less asks for the default size.
     */
    byte[] image(Product p, int size) throws IOException {
        size = size <= 0 ? DEFAULT_IMAGE_SIZE : Math.min(size, MAX_IMAGE_SIZE);
        BufferedImage picture = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[size * size];
        Arrays.fill(pixels, p.rgb);
        picture.setRGB(0, 0, size, size, pixels, 0, size);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        return png.toByteArray();
    }

    // ---- sign-in and lists

    /**
     * Signs in any e-mail with a non-empty password; returns the new session's secure cookie jar
     * (its id as text).
     */
    byte[] login(String email, String password) throws ApplicationException {
        if (email.trim().isEmpty() || password.isEmpty()) {
            throw new ApplicationException(ApplicationException.USER_NOT_AUTHENTICATED,
                    "An e-mail and a password are needed to sign in");
        }
        byte[] id = new byte[16];
        random.nextBytes(id);
        String session = HexFormat.of().formatHex(id);
        sessions.put(session, email.trim());
        return session.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The secure cookie jar a call works under: the one sent, else a new session, as on a first
     * visit.
     */
    byte[] callSession(byte[] secureCookieJar) {
        if (secureCookieJar != null) {
            return secureCookieJar;
        }
        byte[] id = new byte[16];
        random.nextBytes(id);
        return HexFormat.of().formatHex(id).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The e-mail signed in with the session in this secure cookie jar, or null.
     */
    String user(byte[] secureCookieJar) {
        return secureCookieJar == null ? null : sessions.get(new String(secureCookieJar, StandardCharsets.UTF_8));
    }

    void logout(byte[] secureCookieJar) {
        if (secureCookieJar != null) {
            sessions.remove(new String(secureCookieJar, StandardCharsets.UTF_8));
        }
    }

    /**
     * The user's full name is the e-mail's part before the '@'; no Prime, no 1-Click.
     */
    LoginData loginData(String email) {
        LoginData data = new LoginData();
        data.setPrimeOneClickStatus(new PrimeOneClickStatus());
        data.setFullName(email.indexOf('@') > 0 ? email.substring(0, email.indexOf('@')) : email);
        return data;
    }

    /**
     * The signed-in user's lists of a type: wish lists start with one empty default list.
     */
    Vector<ListList> lists(byte[] secureCookieJar, String type) throws ApplicationException {
        String email = user(secureCookieJar);
        if (email == null) {
            throw new ApplicationException(ApplicationException.USER_NOT_AUTHENTICATED, "Sign in to see your lists");
        }
        if (!WISH_LIST.equals(type)) {
            return new Vector<ListList>();
        }
        synchronized (wishLists) {
            Vector<ListList> lists = wishLists.get(email);
            if (lists == null) {
                ListList list = new ListList();
                list.setListId("WL" + (wishLists.size() + 1));
                list.setListTitle("Wish List");
                list.setIsDefault(Boolean.TRUE);
                list.setIsPrivate(Boolean.FALSE);
                lists = new Vector<ListList>(Arrays.asList(list));
                wishLists.put(email, lists);
                listsById.put(list.getListId(), list);
                listItems.put(list.getListId(), new Vector<ListItem>());
            }
            return lists;
        }
    }

    // ---- list items and registries

    /**
     * Error code for a list that is not there, or not the signed-in user's to change.
     */
    static final String LIST_NOT_FOUND = "ListNotFound";

    /**
     * Every list by id: the users' wish lists and the public lists of the registries file.
     */
    private final Hashtable<String, ListList> listsById = new Hashtable<String, ListList>();

    /**
     * List id to its items, in the order added.
     */
    private final Hashtable<String, Vector<ListItem>> listItems = new Hashtable<String, Vector<ListItem>>();

    /**
     * The registries file's lines: owner, list type, list id, title, state, ASINs.
     */
    private final Vector<String[]> registries = new Vector<String[]>();

    private int lastListItemId;

    /**
     * Reads the public lists of other owners: one list a line, 6 tab-separated columns (see the
     * file's header).
     */
    private void loadRegistries(Path path) throws IOException {
        List<String> lines = Files.readAllLines(path, StandardCharsets.UTF_8);
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\t");
            if (f.length != 6) {
                throw new IOException(path + ":" + (i + 1) + ": 6 columns expected");
            }
            ListList list = new ListList();
            list.setListId(f[2]);
            list.setListTitle(f[3]);
            list.setIsDefault(Boolean.TRUE);
            list.setIsPrivate(Boolean.FALSE);
            listsById.put(f[2], list);
            listItems.put(f[2], new Vector<ListItem>());
            for (String asin : f[5].split(",")) {
                try {
                    addItem(f[2], product(asin));
                } catch (ApplicationException e) {
                    throw new IOException(path + ":" + (i + 1) + ": " + e.getMessage());
                }
            }
            registries.addElement(f);
        }
    }

    /**
     * The signed-in user's list of the type with the id, or the default one for an empty id.
     */
    private ListList ownList(byte[] secureCookieJar, String type, String listId) throws ApplicationException {
        for (ListList list : lists(secureCookieJar, type)) {
            if (listId == null || listId.isEmpty() ? Boolean.TRUE.equals(list.getIsDefault())
                    : list.getListId().equals(listId)) {
                return list;
            }
        }
        throw new ApplicationException(LIST_NOT_FOUND, "You have no list " + listId);
    }

    /**
     * The list to show: the one named (lists are public), or the signed-in user's default one.
     */
    ListList list(byte[] secureCookieJar, String type, String listId) throws ApplicationException {
        ListList list = listId == null ? ownList(secureCookieJar, type, null) : listsById.get(listId);
        if (list == null) {
            throw new ApplicationException(LIST_NOT_FOUND, "There is no list " + listId);
        }
        return list;
    }

    Vector<ListItem> items(String listId) {
        synchronized (listItems) {
            return new Vector<ListItem>(listItems.get(listId));
        }
    }

    /**
     * Adds each product to the user's list it names; a product already there is wanted once more.
     * Returns the lists added to.
     */
    Vector<ListList> addListItems(byte[] secureCookieJar, Vector<RequestListItem> items) throws ApplicationException {
        Vector<ListList> lists = new Vector<ListList>();
        synchronized (listItems) {
            for (RequestListItem item : items) {
                ListList list = ownList(secureCookieJar, item.getListType(), item.getListId());
                addItem(list.getListId(), product(item.getAsin()));
                if (!lists.contains(list)) {
                    lists.addElement(list);
                }
            }
        }
        return lists;
    }

    private void addItem(String listId, Product p) {
        Vector<ListItem> items = listItems.get(listId);
        for (ListItem item : items) {
            if (item.getBasicProduct().getAsin().equals(p.asin)) {
                item.setDesired(item.getDesired() + 1);
                return;
            }
        }
        ListItem item = new ListItem();
        item.setListItemId("I" + ++lastListItemId);
        item.setTitle(p.title);
        item.setPrice(dollars(p.price));
        item.setImageUrl(imageUrl(p));
        item.setDesired(1);
        item.setReceived(0);
        item.setBasicProduct(basicProduct(p));
        item.setBasicOffer(offer(p));
        items.addElement(item);
    }

    /**
     * Removes each named item from the user's own list.
     */
    void removeListItems(byte[] secureCookieJar, Vector<RequestListItem> items) throws ApplicationException {
        synchronized (listItems) {
            for (RequestListItem item : items) {
                ListList list = ownList(secureCookieJar, item.getListType(), item.getListId());
                listItems.get(list.getListId()).removeIf(i -> i.getListItemId().equals(item.getListItemId()));
            }
        }
    }

    /**
     * The owners whose names hold every word of a non-empty query (any case), each with their
     * lists of the type (in the state, when one is named), in the file's order.
     */
    Vector<PersonResult> searchRegistries(String query, String state, String type) {
        Set<String> wanted = words(query);
        LinkedHashMap<String, PersonResult> people = new LinkedHashMap<String, PersonResult>();
        for (String[] f : registries) {
            if (!wanted.isEmpty() && words(f[0]).containsAll(wanted) && f[1].equals(type)
                    && (state == null || state.equalsIgnoreCase(f[4]))) {
                PersonResult person = people.get(f[0]);
                if (person == null) {
                    person = new PersonResult();
                    person.setFullName(f[0]);
                    person.setRegistries(new Vector<ListList>());
                    people.put(f[0], person);
                }
                person.getRegistries().addElement(listsById.get(f[2]));
            }
        }
        return new Vector<PersonResult>(people.values());
    }

    /**
     * Page number page (counted from 1, as the search request's) of size elements; all of them
     * when no size is given.
     */
    static <T> Vector<T> page(Vector<T> all, Integer page, Integer size) {
        int n = size == null ? all.size() : size;
        long first = Math.max(0, (long) ((page == null ? 1 : page) - 1) * n);
        return new Vector<T>(all.subList((int) Math.min(first, all.size()), (int) Math.min(first + n, all.size())));
    }

    // ---- carts

    /**
     * Session id (the secure cookie jar's text) to its cart.
     */
    private final Hashtable<String, Vector<CartItem>> carts = new Hashtable<String, Vector<CartItem>>();

    private int cartItemIds;

    private Vector<CartItem> cartItems(byte[] session) {
        return carts.computeIfAbsent(new String(session, StandardCharsets.UTF_8), k -> new Vector<CartItem>());
    }

    /**
     * Puts each addition in the session's cart: one more of an offer already there, else a new
     * item. An offer of another product is refused.
     */
    CartItems addToCart(byte[] session, Vector additions) throws ApplicationException {
        synchronized (carts) {
            Vector<CartItem> items = cartItems(session);
            for (Object element : additions) {
                CartAddition addition = (CartAddition) element;
                Product p = product(addition.getAsin());
                BasicOfferListing offer = offer(p, addition.getOfferId());
                if (addition.getDealId() != null && !offer.getOfferId().equals("deal-" + addition.getDealId())) {
                    throw new ApplicationException(PRODUCT_NOT_FOUND, "No deal " + addition.getDealId() + " on this offer");
                }
                CartItem item = null;
                for (CartItem i : items) {
                    if (i.getOfferId().equals(offer.getOfferId()) && !i.getIsSavedItem()) {
                        item = i;
                    }
                }
                if (item == null) {
                    item = new CartItem();
                    item.setItemId("CI" + (++cartItemIds));
                    item.setOfferId(offer.getOfferId());
                    item.setAsin(p.asin);
                    item.setTitle(p.title);
                    item.setShortDescription(p.description);
                    item.setPrice(offer.getPrice());
                    item.setIsQuantityEditable(true);
                    item.setImageUrl(imageUrl(p));
                    item.setByLine(p.byLine);
                    item.setBinding(p.binding);
                    items.addElement(item);
                }
                item.setQuantity(item.getQuantity() + Math.max(1, addition.getQuantity()));
            }
            return cart(session);
        }
    }

    /**
     * The offer of the product with this id; the shop's own when none is named.
     */
    BasicOfferListing offer(Product p, String offerId) throws ApplicationException {
        BasicOfferListing offer = offer(p);
        if (offerId == null || offerId.isEmpty() || offerId.equals(offer.getOfferId())) {
            return offer;
        }
        DealLine deal = deal(p, offerId);
        if (deal != null) {
            return dealOffer(deal);
        }
        throw new ApplicationException(PRODUCT_NOT_FOUND, "No offer " + offerId + " for " + p.title);
    }

    /**
     * Sets each item's quantity and whether it is saved for later; a quantity of 0 or less
     * removes it.
     */
    CartItems modifyCart(byte[] session, Vector modifications) {
        synchronized (carts) {
            Vector<CartItem> items = cartItems(session);
            for (Object element : modifications) {
                CartModification modification = (CartModification) element;
                for (CartItem item : new Vector<CartItem>(items)) {
                    if (item.getItemId().equals(modification.getItemId())) {
                        if (modification.getNewQuantity() <= 0) {
                            items.removeElement(item);
                        } else {
                            item.setQuantity(modification.getNewQuantity());
                            item.setIsSavedItem(modification.getIsSavedItem());
                        }
                    }
                }
            }
            return cart(session);
        }
    }

    /**
     * The session's cart with the subtotal of the items not saved for later.
     */
    CartItems cart(byte[] session) {
        synchronized (carts) {
            Vector<CartItem> items = cartItems(session);
            BigDecimal subtotal = BigDecimal.ZERO;
            for (CartItem item : items) {
                if (!item.getIsSavedItem()) {
                    subtotal = subtotal.add(new BigDecimal(item.getPrice().substring(1))
                            .multiply(BigDecimal.valueOf(item.getQuantity())));
                }
            }
            CartItems cart = new CartItems();
            cart.setCartItem(new Vector<CartItem>(items));
            cart.setSubtotal(dollars(subtotal));
            cart.setMessages(new Vector<String>());
            return cart;
        }
    }

    // ---- checkout

    private Checkout checkout;

    /**
     * The checkout, with the data files beside the catalog.
     */
    synchronized Checkout checkout() throws IOException {
        if (checkout == null) {
            checkout = new Checkout(this, Paths.get(System.getProperty("shopstub.catalog", "stubs/catalog.tsv"))
                    .toAbsolutePath().getParent());
        }
        return checkout;
    }

    // ---- barcode and photo search

    /**
     * Farthest a product's picture colour may be from a photo's average colour to match it, as
     * the distance between the two in RGB (0 to 441).
     */
    private static final double MAX_COLOUR_DISTANCE = 60;

    /**
     * The product with this barcode, or null.
     */
    Product forBarcode(String barcode) {
        for (Product p : products) {
            if (p.barcode.equals(barcode.trim())) {
                return p;
            }
        }
        return null;
    }

    /**
     * The products whose picture colour is near the average colour of the photo, nearest first.
     */
    Vector<Product> imageSearch(byte[] photo) throws IOException {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(photo));
        if (image == null) {
            throw new IOException("the photo is not an image");
        }
        long[] sums = new long[3];
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                sums[0] += (rgb >> 16) & 0xFF;
                sums[1] += (rgb >> 8) & 0xFF;
                sums[2] += rgb & 0xFF;
            }
        }
        long pixels = (long) image.getWidth() * image.getHeight();
        final int average = (int) (sums[0] / pixels) << 16 | (int) (sums[1] / pixels) << 8 | (int) (sums[2] / pixels);
        Vector<Product> found = new Vector<Product>();
        for (Product p : products) {
            if (colourDistance(p.rgb, average) <= MAX_COLOUR_DISTANCE) {
                found.addElement(p);
            }
        }
        found.sort(Comparator.comparingDouble(p -> colourDistance(p.rgb, average)));
        return found;
    }

    private static double colourDistance(int rgb1, int rgb2) {
        double sum = 0;
        for (int shift = 0; shift <= 16; shift += 8) {
            int d = ((rgb1 >> shift) & 0xFF) - ((rgb2 >> shift) & 0xFF);
            sum += d * d;
        }
        return Math.sqrt(sum);
    }

    // ---- product details: variations, reviews, other sellers, adult products

    private static final int ADULT_AGE = 18;

    /**
     * Variation children (variations.tsv), made from their parents' catalog lines; not searched.
     */
    private final Vector<Product> variationChildren = new Vector<Product>();

    /**
     * Rows of reviews.tsv, offers.tsv and feedback.tsv.
     */
    private List<String[]> reviewRows;
    private List<String[]> offerRows;
    private List<String[]> feedbackRows;

    private final Set<String> adultAsins = new LinkedHashSet<String>();

    /**
     * E-mail to the birth date the user gave; sessions whose user was let see adult products.
     */
    private final Hashtable<String, LocalDate> birthDates = new Hashtable<String, LocalDate>();
    private final Set<String> adultSessions = java.util.Collections.synchronizedSet(new LinkedHashSet<String>());

    /**
     * Reads the data files beside the catalog: variations, reviews, offers, feedback, adult products.
     */
    private void readDetails(Path catalog) throws IOException {
        for (String[] f : rows(catalog.resolveSibling("variations.tsv"), 6)) {
            Product parent = forImage(f[0]);
            if (parent == null) {
                throw new IOException("variations.tsv: no catalog product " + f[0]);
            }
            Product child = new Product();
            child.asin = f[1];
            child.title = parent.title + ", " + f[3];
            child.byLine = parent.byLine;
            child.binding = parent.binding;
            child.department = parent.department;
            child.price = new BigDecimal(f[4]);
            child.listPrice = parent.listPrice.max(child.price);
            child.rating = parent.rating;
            child.reviews = parent.reviews;
            child.description = parent.description;
            child.barcode = "";
            child.tradeIn = BigDecimal.ZERO;
            child.rgb = Integer.parseInt(f[5], 16);
            child.parent = parent;
            child.dimension = f[2];
            child.value = f[3];
            variationChildren.addElement(child);
        }
        reviewRows = rows(catalog.resolveSibling("reviews.tsv"), 6);
        offerRows = rows(catalog.resolveSibling("offers.tsv"), 6);
        feedbackRows = rows(catalog.resolveSibling("feedback.tsv"), 5);
        for (String[] f : rows(catalog.resolveSibling("adult.tsv"), 1)) {
            adultAsins.add(f[0]);
        }
    }

    private static List<String[]> rows(Path file, int columns) throws IOException {
        List<String[]> rows = new ArrayList<String[]>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                String[] f = line.split("\t");
                if (f.length != columns) {
                    throw new IOException(file + ": " + columns + " columns expected in: " + line);
                }
                rows.add(f);
            }
        }
        return rows;
    }

    /**
     * The variation children of the product's family (of the product itself, or of its parent).
     */
    Vector<Product> family(Product p) {
        Product parent = p.parent == null ? p : p.parent;
        Vector<Product> children = new Vector<Product>();
        for (Product child : variationChildren) {
            if (child.parent == parent) {
                children.addElement(child);
            }
        }
        return children;
    }

    /**
     * Whether the product is a variation parent, which is bought as one of its children.
     */
    boolean isVariationParent(Product p) {
        return p.parent == null && !family(p).isEmpty();
    }

    /**
     * The family's one dimension, with its values in the children's order.
     */
    Vector<Dimension> dimensions(Product p) {
        Vector<Dimension> dimensions = new Vector<Dimension>();
        Vector<Product> children = family(p);
        if (!children.isEmpty()) {
            Dimension dimension = new Dimension();
            dimension.setDisplayLabel(children.firstElement().dimension);
            Vector<String> values = new Vector<String>();
            for (Product child : children) {
                values.addElement(child.value);
            }
            dimension.setValues(values);
            dimension.setSwatches(new Vector());
            dimension.setSwatchUrls(new Vector());
            dimensions.addElement(dimension);
        }
        return dimensions;
    }

    /**
     * The family's children, each with the index of its value and its offer.
     */
    Vector<VariationProductInfo> variations(Product p) {
        Vector<VariationProductInfo> variations = new Vector<VariationProductInfo>();
        Vector<Product> children = family(p);
        for (int i = 0; i < children.size(); i++) {
            VariationProductInfo info = new VariationProductInfo();
            info.setAsin(children.get(i).asin);
            info.setVariationAttributes(new Vector<Integer>(Arrays.asList(Integer.valueOf(i))));
            info.setImagesCount(IMAGES_PER_PRODUCT);
            info.setBasicOffer(offer(children.get(i)));
            variations.addElement(info);
        }
        return variations;
    }

    /**
     * What basicProduct adds from the data files: the price range of a variation parent, the
     * parent of a child, the black curtain of an adult product, and the other sellers' offers.
     */
    private void addDetails(BasicProductInfo info, Product p) {
        Vector<Product> children = family(p);
        if (p.parent != null) {
            info.setVariationParentAsin(p.parent.asin);
        } else if (!children.isEmpty()) {
            BigDecimal low = children.firstElement().price;
            BigDecimal high = low;
            for (Product child : children) {
                low = low.min(child.price);
                high = high.max(child.price);
            }
            info.setVariationPriceRange(low.equals(high) ? dollars(low) : dollars(low) + " - " + dollars(high));
        }
        if (adultAsins.contains(p.asin)) {
            info.setBlackCurtain(Boolean.TRUE);
        }
        info.setUsedAndNewSummary(offersSummary(p, null));
    }

    /**
     * The other sellers' offers on the product of a condition ("new", "used"; null or "all" for
     * any), as OfferListings with each seller's rating.
     */
    Vector<OfferListing> offerListings(Product p, String conditionType) {
        Vector<OfferListing> listings = new Vector<OfferListing>();
        for (String[] f : offerRows) {
            if (f[0].equals(p.asin) && (conditionType == null || conditionType.equals("all")
                    || conditionType.equalsIgnoreCase(f[3]))) {
                MerchantInfo merchant = new MerchantInfo();
                merchant.setMerchantName(f[2]);
                merchant.setMerchantId(f[1]);
                merchant.setIsAmazon(Boolean.FALSE);
                BasicOfferListing offer = new BasicOfferListing();
                offer.setOfferId("offer-" + p.asin + "-" + f[1]);
                offer.setMerchantInfo(merchant);
                offer.setCondition(f[3]);
                offer.setConditionType(f[3].toLowerCase(Locale.ROOT));
                offer.setPrice(dollars(new BigDecimal(f[4])));
                offer.setAvailabilityMessages(new Vector<HyperText>());
                List<MerchantFeedback> feedback = feedback(f[1]);
                ExtraOfferListing extra = new ExtraOfferListing();
                if (!feedback.isEmpty()) {
                    int halfStars = 0;
                    int positive = 0;
                    for (MerchantFeedback rating : feedback) {
                        halfStars += 2 * rating.getStars();
                        positive += rating.getStars() >= 4 ? 1 : 0;
                    }
                    extra.setMerchantRating(Integer.valueOf(Math.max(2, Math.round((float) halfStars / feedback.size()))));
                    extra.setMerchantRatingCount(Integer.valueOf(feedback.size()));
                    extra.setMerchantRatingPercentPositive(Integer.valueOf(100 * positive / feedback.size()));
                }
                extra.setComments(f[5]);
                OfferListing listing = new OfferListing();
                listing.setBasicOffer(offer);
                listing.setExtraOffer(extra);
                listings.addElement(listing);
            }
        }
        return listings;
    }

    /**
     * Count and price range of the other sellers' offers of a condition; null when there are none.
     */
    private OffersSummary offersSummary(Product p, String conditionType) {
        Vector<OfferListing> listings = offerListings(p, conditionType);
        if (listings.isEmpty()) {
            return null;
        }
        BigDecimal low = null;
        BigDecimal high = null;
        for (OfferListing listing : listings) {
            BigDecimal price = new BigDecimal(listing.getBasicOffer().getPrice().substring(1));
            low = low == null ? price : low.min(price);
            high = high == null ? price : high.max(price);
        }
        OffersSummary summary = new OffersSummary();
        summary.setCount(listings.size());
        summary.setLowestPrice(dollars(low));
        summary.setHighestPrice(dollars(high));
        return summary;
    }

    private Vector<ConditionalOffersSummary> offerSummaries(Product p) {
        Vector<ConditionalOffersSummary> summaries = new Vector<ConditionalOffersSummary>();
        for (String condition : new String[] { "New", "Used" }) {
            OffersSummary summary = offersSummary(p, condition);
            if (summary != null) {
                ConditionalOffersSummary conditional = new ConditionalOffersSummary();
                conditional.setCondition(condition);
                conditional.setConditionType(condition.toLowerCase(Locale.ROOT));
                conditional.setSummary(summary);
                summaries.addElement(conditional);
            }
        }
        return summaries;
    }

    /**
     * Toys carry the small parts warning; other products none.
     */
    private Vector<ProductWarning> warnings(Product p) {
        if (!"Toys".equals(p.department)) {
            return null;
        }
        ProductWarning warning = new ProductWarning();
        warning.setHeader("Choking hazard");
        warning.setMessage("Small parts. Not for children under 3 years.");
        warning.setProminent(true);
        return new Vector<ProductWarning>(Arrays.asList(warning));
    }

    /**
     * A seller's feedback, newest last, as in the data file.
     */
    Vector<MerchantFeedback> feedback(String sellerId) {
        Vector<MerchantFeedback> feedback = new Vector<MerchantFeedback>();
        for (String[] f : feedbackRows) {
            if (f[0].equals(sellerId)) {
                MerchantFeedback rating = new MerchantFeedback();
                rating.setStars(Integer.parseInt(f[1]));
                rating.setDate(date(LocalDate.parse(f[2])));
                rating.setAuthor(f[3]);
                rating.setText(f[4]);
                feedback.add(rating);
            }
        }
        return feedback;
    }

    /**
     * The product's reviews summary with count of its reviews from start.
     */
    CustomerReviewsInfo customerReviews(Product p, int start, int count) {
        CustomerReviewsInfo info = reviewsInfo(p);
        Vector<CustomerReview> reviews = new Vector<CustomerReview>();
        for (String[] f : reviewRows) {
            if (f[0].equals(p.asin)) {
                if (start-- <= 0 && reviews.size() < count) {
                    CustomerReview review = new CustomerReview();
                    review.setOverallRating(2 * Integer.parseInt(f[1]));
                    review.setSubmissionDate(date(LocalDate.parse(f[2])));
                    review.setAuthorName(f[3]);
                    review.setTitle(f[4]);
                    review.setText(f[5]);
                    reviews.addElement(review);
                }
            }
        }
        info.setReviews(reviews);
        return info;
    }

    private static Date date(LocalDate day) {
        Date date = new Date();
        date.setYear(day.getYear());
        date.setMonth(day.getMonthValue());
        date.setDay(day.getDayOfMonth());
        return date;
    }

    private static String session(byte[] secureCookieJar) {
        return secureCookieJar == null ? "" : new String(secureCookieJar, StandardCharsets.UTF_8);
    }

    /**
     * An adult product is shown only in a session whose signed-in user, of a known adult birth
     * date, said he was an adult (blackCurtain).
     */
    void checkAdult(Product p, byte[] secureCookieJar) throws ApplicationException {
        if (!adultAsins.contains(p.asin)) {
            return;
        }
        String email = user(secureCookieJar);
        if (email == null) {
            throw new ApplicationException(ApplicationException.USER_NOT_AUTHENTICATED, "Sign in to see this product.");
        }
        if (birthDates.get(email) == null) {
            throw new ApplicationException(ApplicationException.DOB_REQUIRED, "Enter your date of birth to see this product.");
        }
        if (!adultSessions.contains(session(secureCookieJar))) {
            throw new ApplicationException(ApplicationException.BLACK_CURTAIN, "This product is for adults only.");
        }
    }

    /**
     * Keeps the birth date given, then lets the session see adult products if the user says he
     * is an adult and his birth date agrees.
     */
    BlackCurtainResponse blackCurtain(byte[] secureCookieJar, Date dob, Boolean adult) throws ApplicationException {
        String email = user(secureCookieJar);
        if (email == null) {
            throw new ApplicationException(ApplicationException.USER_NOT_AUTHENTICATED, "Sign in to see this product.");
        }
        if (dob != null) {
            birthDates.put(email, LocalDate.of(dob.getYear(), dob.getMonth(), dob.getDay()));
        }
        LocalDate birthDate = birthDates.get(email);
        if (birthDate == null) {
            throw new ApplicationException(ApplicationException.DOB_REQUIRED, "Enter your date of birth to see this product.");
        }
        BlackCurtainResponse response = new BlackCurtainResponse();
        response.setApproved(Boolean.TRUE.equals(adult) && Period.between(birthDate, LocalDate.now()).getYears() >= ADULT_AGE);
        if (response.getApproved()) {
            adultSessions.add(session(secureCookieJar));
        } else {
            Notification refusal = new Notification();
            refusal.setMessage("This product is for adults only.");
            response.setNotification(refusal);
        }
        return response;
    }

    /**
     * Takes the items that are not saved for later out of the session's cart.
     */
    void emptyCart(byte[] session) {
        synchronized (carts) {
            cartItems(session).removeIf(item -> !item.getIsSavedItem());
        }
    }

    /**
     * The cart of a shopper who signs in goes with him to his new session.
     */
    void moveCart(byte[] from, byte[] to) {
        synchronized (carts) {
            if (from != null) {
                cartItems(to).addAll(cartItems(from));
                carts.remove(new String(from, StandardCharsets.UTF_8));
            }
        }
    }

    // ---- deals

    /**
     * The category of the deals of the day.
     */
    static final String DEAL_OF_THE_DAY = "DD";

    /**
     * One line of the deals file.
     */
    static final class DealLine {
        String id;
        String category;
        Product product;
        BigDecimal price;
        int claimed;
        boolean prime;
        String teaser;
    }

    private final Vector<DealLine> deals = new Vector<DealLine>();

    /**
     * Reads the deals: one a line, 7 tab-separated columns (see the file's header), each of a
     * catalog product.
     */
    private void readDeals(String path) throws IOException {
        List<String> lines = Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8);
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\t");
            DealLine deal = new DealLine();
            try {
                deal.id = f[0];
                deal.category = f[1];
                deal.product = product(f[2]);
                deal.price = new BigDecimal(f[3]);
                deal.claimed = Integer.parseInt(f[4]);
                deal.prime = f[5].equals("yes");
                deal.teaser = f[6];
            } catch (ApplicationException | RuntimeException e) {
                throw new IOException(path + ":" + (i + 1) + ": 7 columns of a catalog product's deal expected", e);
            }
            deals.addElement(deal);
        }
    }

    /**
     * One page of the deals in file order, a slot each, with no picture but its name.
     */
    Vector<DealSlot> dealSlots(int page, int pageSize) {
        Vector<DealSlot> slots = new Vector<DealSlot>();
        long first = Math.max(0, (long) (page - 1) * pageSize);
        for (long i = first; i < deals.size() && i < first + pageSize; i++) {
            DealLine line = deals.elementAt((int) i);
            CategoryResult info = new CategoryResult();
            info.setCategory(line.category);
            info.setDisplayName(DEAL_OF_THE_DAY.equals(line.category) ? "Deal of the Day" : "Lightning Deal");
            info.setResultCount(1);
            DealSlot slot = new DealSlot();
            slot.setSlotInfo(info);
            slot.setDeal(deal(line));
            slots.addElement(slot);
        }
        return slots;
    }

    /**
     * The deal on the shop's offer of the product; it ends at midnight (UTC).
     */
    Deal deal(DealLine line) {
        Product p = line.product;
        Deal deal = new Deal();
        deal.setAsin(p.asin);
        deal.setOfferId(dealOffer(line).getOfferId());
        deal.setDealId(line.id);
        deal.setTitle(p.title);
        deal.setDesc(line.teaser);
        deal.setPercentageSold(line.claimed);
        long end = LocalDate.now(ZoneOffset.UTC).plusDays(1).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
        deal.setMsToEnd((int) (end - System.currentTimeMillis()));
        deal.setSavings(savings(line));
        if (p.reviews > 0) {
            deal.setAverageOverallRating(p.rating);
        }
        deal.setCustomerReviewsCount(p.reviews);
        deal.setEligibleForPrimeShipping(line.prime);
        deal.setImageName(imageUrl(p));
        return deal;
    }

    /**
     * The deal price against the list price and the shop's price; the saving and the percent off
     * are on the list price.
     */
    Savings savings(DealLine line) {
        Product p = line.product;
        BigDecimal saving = p.listPrice.subtract(line.price);
        Savings savings = new Savings();
        savings.setListPriceLabel("List Price");
        savings.setListPrice(dollars(p.listPrice));
        savings.setPrePromoPriceLabel("Price");
        savings.setPrePromoPrice(dollars(p.price));
        savings.setPromoPriceLabel("Deal Price");
        savings.setPromoPrice(dollars(line.price));
        savings.setDiscountLabel("You Save");
        savings.setPromoDiscount(dollars(saving));
        savings.setPercentOff(saving.multiply(BigDecimal.valueOf(100)).divide(p.listPrice, 0, RoundingMode.HALF_UP).intValue());
        savings.setAvailabilityMessage(line.claimed + "% claimed");
        return savings;
    }

    /**
     * The deal's own offer: the shop's, at the deal price.
     */
    BasicOfferListing dealOffer(DealLine line) {
        Savings savings = savings(line);
        BasicOfferListing offer = offer(line.product);
        offer.setOfferId("deal-" + line.id);
        offer.setPrice(savings.getPromoPrice());
        offer.setPriceSavings(savings.getPromoDiscount());
        offer.setPercentSavings(savings.getPercentOff());
        offer.setEligibleForPrimeShipping(line.prime);
        return offer;
    }

    /**
     * The deal of the product whose offer has this id, or null.
     */
    DealLine deal(Product p, String offerId) {
        for (DealLine line : deals) {
            if (line.product == p && dealOffer(line).getOfferId().equals(offerId)) {
                return line;
            }
        }
        return null;
    }

    /**
     * The first deal of the day in the file, or null.
     */
    DealLine dealOfTheDay() {
        for (DealLine line : deals) {
            if (DEAL_OF_THE_DAY.equals(line.category)) {
                return line;
            }
        }
        return null;
    }

    // ---- Remembers: photos matched, as photo search matches them, at the next poll

    /**
     * Remembers item states, as the app reads them.
     */
    static final int REMEMBERS_PENDING = 0;
    static final int REMEMBERS_MATCHED = 1;
    static final int REMEMBERS_NOT_MATCHED = 2;

    /**
     * Error code for a photo that is not a picture.
     */
    static final String BAD_PHOTO = "BadPhoto";

    /**
     * Error code for a Remembers id the user does not have.
     */
    static final String REMEMBERS_ITEM_NOT_FOUND = "RemembersItemNotFound";

    /**
     * E-mail to that user's Remembers items, newest first; each item's photo by its id.
     */
    private final Hashtable<String, Vector<RemembersItem>> remembers = new Hashtable<String, Vector<RemembersItem>>();
    private final Hashtable<String, byte[]> photos = new Hashtable<String, byte[]>();
    private final Hashtable<String, RemembersNotificationSetting> remembersSettings = new Hashtable<String, RemembersNotificationSetting>();
    private int photoCount;

    private String signedIn(byte[] secureCookieJar) throws ApplicationException {
        String email = user(secureCookieJar);
        if (email == null) {
            throw new ApplicationException(ApplicationException.USER_NOT_AUTHENTICATED, "Sign in to use Remembers");
        }
        return email;
    }

    /**
     * Records a photo (the mShop BMP encoding header, then a JPEG or PNG) as the user's newest
     * item, pending until the next poll matches it.
     */
    RemembersItem photoSearch(byte[] secureCookieJar, byte[] encodedPhoto) throws ApplicationException, IOException {
        String email = signedIn(secureCookieJar);
        byte[] header = Config.MSHOP_BMP_ENCODED_IMAGE_HEADER;
        byte[] photo = Arrays.copyOfRange(encodedPhoto, Math.min(header.length, encodedPhoto.length), encodedPhoto.length);
        if (!Arrays.equals(header, Arrays.copyOf(encodedPhoto, header.length))
                || ImageIO.read(new ByteArrayInputStream(photo)) == null) {
            throw new ApplicationException(BAD_PHOTO, "The photo could not be read");
        }
        RemembersItem item = new RemembersItem();
        synchronized (remembers) {
            item.setRemembersId("R" + ++photoCount);
            photos.put(item.getRemembersId(), photo);
            item.setImageName(item.getRemembersId());
            item.setSubmissionDate((int) (System.currentTimeMillis() / 1000));
            item.setDesc("Photo taken __SUBMISSION_DATE__");
            setRemembersStatus(item, REMEMBERS_PENDING, "Looking for a match", null);
            remembersOf(email).insertElementAt(item, 0);
        }
        return item;
    }

    private Vector<RemembersItem> remembersOf(String email) {
        Vector<RemembersItem> items = remembers.get(email);
        if (items == null) {
            items = new Vector<RemembersItem>();
            remembers.put(email, items);
        }
        return items;
    }

    private void setRemembersStatus(RemembersItem item, int status, String text, Product p) {
        item.setStatus(status);
        item.setStatusText(text);
        if (p != null) {
            item.setAsin(p.asin);
            item.setTitle(p.title);
            item.setPrice(dollars(p.price));
        } else {
            item.setPrice(null);
        }
    }

    /**
     * Matches each of the user's pending photos to photo search's best product, if there is one;
     * returns the ids of the matches submitted at or after the date (seconds).
     */
    Vector<String> remembersCompletedItemIds(byte[] secureCookieJar, int since) throws ApplicationException, IOException {
        String email = signedIn(secureCookieJar);
        Vector<String> ids = new Vector<String>();
        synchronized (remembers) {
            for (RemembersItem item : remembersOf(email)) {
                if (item.getStatus() == REMEMBERS_PENDING) {
                    Vector<Product> found = imageSearch(photos.get(item.getRemembersId()));
                    Product p = found.isEmpty() ? null : found.firstElement();
                    setRemembersStatus(item, p == null ? REMEMBERS_NOT_MATCHED : REMEMBERS_MATCHED,
                            p == null ? "No match found" : "Match found", p);
                }
                if (item.getStatus() == REMEMBERS_MATCHED && item.getSubmissionDate() >= since) {
                    ids.addElement(item.getRemembersId());
                }
            }
        }
        return ids;
    }

    /**
     * The user's items, newest first.
     */
    Vector<RemembersItem> remembersItems(byte[] secureCookieJar) throws ApplicationException {
        String email = signedIn(secureCookieJar);
        synchronized (remembers) {
            return new Vector<RemembersItem>(remembersOf(email));
        }
    }

    /**
     * The item's photo.
     */
    byte[] remembersPhoto(RemembersItem item) {
        return photos.get(item.getRemembersId());
    }

    void deleteRemembersItems(byte[] secureCookieJar, Vector ids) throws ApplicationException {
        String email = signedIn(secureCookieJar);
        synchronized (remembers) {
            remembersOf(email).removeIf(item -> ids.contains(item.getRemembersId()));
        }
    }

    /**
     * The user says a match is wrong: the item keeps the product's title but is no longer a match.
     */
    void remembersBadMatch(byte[] secureCookieJar, String id) throws ApplicationException {
        String email = signedIn(secureCookieJar);
        synchronized (remembers) {
            for (RemembersItem item : remembersOf(email)) {
                if (item.getRemembersId().equals(id)) {
                    setRemembersStatus(item, REMEMBERS_NOT_MATCHED, "Not a match", null);
                    return;
                }
            }
        }
        throw new ApplicationException(REMEMBERS_ITEM_NOT_FOUND, "No Remembers item has the id " + id);
    }

    /**
     * The user's e-mail notification of matches: off, to the sign-in address, until changed.
     */
    RemembersNotificationSetting remembersNotificationSetting(byte[] secureCookieJar) throws ApplicationException {
        String email = signedIn(secureCookieJar);
        synchronized (remembersSettings) {
            RemembersNotificationSetting setting = remembersSettings.get(email);
            if (setting == null) {
                setting = new RemembersNotificationSetting();
                setting.setNotificationUri("mailto:" + email);
                remembersSettings.put(email, setting);
            }
            return setting;
        }
    }

    // ---- recommendations

    /**
     * Session id (the secure cookie jar's text; "" without one) to the ASINs of the products
     * viewed in it.
     */
    private final Hashtable<String, Set<String>> viewed = new Hashtable<String, Set<String>>();

    private static String sessionKey(byte[] session) {
        return session == null ? "" : new String(session, StandardCharsets.UTF_8);
    }

    void viewed(byte[] session, String asin) {
        synchronized (viewed) {
            viewed.computeIfAbsent(sessionKey(session), k -> new LinkedHashSet<String>()).add(asin);
        }
    }

    /**
     * The products recommended in the session: the others of the departments of what was viewed
     * or carted in it, best-rated first (more reviews first on a tie); the whole catalog so, when
     * nothing was.
     */
    Vector<Product> recommended(byte[] session) {
        Set<String> seen = new LinkedHashSet<String>();
        synchronized (viewed) {
            seen.addAll(viewed.getOrDefault(sessionKey(session), new LinkedHashSet<String>()));
        }
        synchronized (carts) {
            for (CartItem item : carts.getOrDefault(sessionKey(session), new Vector<CartItem>())) {
                seen.add(item.getAsin());
            }
        }
        Set<String> departments = new LinkedHashSet<String>();
        for (Product p : products) {
            if (seen.contains(p.asin)) {
                departments.add(p.department);
            }
        }
        Vector<Product> found = new Vector<Product>();
        for (Product p : products) {
            if (!seen.contains(p.asin) && (departments.isEmpty() || departments.contains(p.department))) {
                found.addElement(p);
            }
        }
        found.sort((a, b) -> a.rating != b.rating ? b.rating - a.rating : b.reviews - a.reviews);
        return found;
    }
}
