package shopstub;

import com.amazon.rio.j2me.client.services.ApplicationException;
import com.amazon.rio.j2me.client.services.mShop.Address;
import com.amazon.rio.j2me.client.services.mShop.CartItem;
import com.amazon.rio.j2me.client.services.mShop.CreditCardType;
import com.amazon.rio.j2me.client.services.mShop.GiftOption;
import com.amazon.rio.j2me.client.services.mShop.GiftOptionItem;
import com.amazon.rio.j2me.client.services.mShop.GiftOptionSummary;
import com.amazon.rio.j2me.client.services.mShop.Item;
import com.amazon.rio.j2me.client.services.mShop.KeyValuePair;
import com.amazon.rio.j2me.client.services.mShop.MShopServiceImpl;
import com.amazon.rio.j2me.client.services.mShop.Notification;
import com.amazon.rio.j2me.client.services.mShop.Order;
import com.amazon.rio.j2me.client.services.mShop.OrderSummary;
import com.amazon.rio.j2me.client.services.mShop.PaymentMethod;
import com.amazon.rio.j2me.client.services.mShop.PaymentPlan;
import com.amazon.rio.j2me.client.services.mShop.PaymentType;
import com.amazon.rio.j2me.client.services.mShop.PurchaseOrderResponse;
import com.amazon.rio.j2me.client.services.mShop.PurchaseStatus;
import com.amazon.rio.j2me.client.services.mShop.ShippingOption;
import com.amazon.rio.j2me.client.services.mShop.ShippingSpeed;
import com.amazon.rio.j2me.client.services.mShop.Subtotal;
import com.amazon.rio.j2me.client.services.mShop.SubtotalSection;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Stand-in for the shop's server, for tests and local runs: the checkout. A purchase is a buy-now
 * session (its id is the cart id the app sends back) or the session's cart (no cart id), whose
 * bought items leave the cart when the order is placed.
 * The user adds or picks a shipping address, a card and a billing address, which the account keeps
 * for the next purchase, a shipping speed, gift wrap, and a claim code from stubs/claimcodes.tsv; the
 * address form of a Chinese address picks from the provinces, cities and districts of
 * stubs/provinces.tsv.
 * Totals are the lines' prices plus the speed's charge and the wrapping, less the claim code's
 * credit. Payment is a plain stand-in: a confirmed order is recorded unpaid and nothing is charged;
 * a card is stored as given.
 */
final class Checkout {

    /**
     * Speed key, text and charge per order in dollars.
     */
    private static final String[][] SPEEDS = { { "std", "Standard Shipping (5-7 days)", "4.99" },
            { "two", "Two-Day Shipping", "9.99" }, { "one", "One-Day Shipping", "19.99" } };

    private static final String[][] SPLITS = { { "together", "Ship together" }, { "asAvailable", "Ship as items become available" } };

    private static final String[][] CARD_TYPES = { { "V0", "Visa" }, { "M0", "MasterCard" },
            { "A0", "American Express" }, { "D0", "Discover" } };

    private static final BigDecimal WRAP_CHARGE = new BigDecimal("3.99");

    /**
     * The Notification type the app's OneClickController recognises.
     */
    static final int ONE_CLICK_NOTIFICATION = 1;

    static final class Line {
        Shop.Product product;
        /**
         * The price of one, as the cart holds it (a deal's price), or the catalog's for buy now.
         */
        BigDecimal price;
        int quantity;
        boolean wrapped;
        String giftMessage = "";
    }

    static final class Purchase {
        String id;
        String email;
        /**
         * The session whose cart is bought, or null for buy now.
         */
        byte[] cartSession;
        Vector<Line> lines = new Vector<Line>();
        Address shipping;
        Address billing;
        PaymentMethod card;
        String speed;
        String split = SPLITS[0][0];
        BigDecimal credit = BigDecimal.ZERO;
    }

    /**
     * What a user's account keeps between purchases.
     */
    static final class Account {
        Vector<Address> addresses = new Vector<Address>();
        Vector<PaymentMethod> cards = new Vector<PaymentMethod>();
        Address shipping;
        Address billing;
        PaymentMethod card;
        boolean oneClick;
    }

    /**
     * A confirmed order; paid stays false, as the stand-in charges nothing.
     */
    static final class PlacedOrder {
        String id;
        String email;
        BigDecimal total;
        boolean paid;
    }

    private final Shop shop;
    private final Hashtable<String, BigDecimal> claimCodes = new Hashtable<String, BigDecimal>();
    /**
     * Province, city and district of each district of provinces.tsv.
     */
    private final Vector<String[]> districts = new Vector<String[]>();
    private final Hashtable<String, Account> accounts = new Hashtable<String, Account>();
    private final Hashtable<String, Purchase> purchases = new Hashtable<String, Purchase>();
    private final Hashtable<String, Purchase> cartPurchases = new Hashtable<String, Purchase>();
    final Vector<PlacedOrder> orders = new Vector<PlacedOrder>();
    private int counter;

    /**
     * Reads the claim codes of claimcodes.tsv (the code and its credit in dollars) and the
     * districts of provinces.tsv (province, city, district) in the directory; tab-separated.
     */
    Checkout(Shop shop, Path directory) throws IOException {
        this.shop = shop;
        for (String[] f : rows(directory.resolve("claimcodes.tsv"))) {
            claimCodes.put(f[0], new BigDecimal(f[1]));
        }
        districts.addAll(rows(directory.resolve("provinces.tsv")));
    }

    private static Vector<String[]> rows(Path file) throws IOException {
        Vector<String[]> rows = new Vector<String[]>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                rows.addElement(line.split("\t"));
            }
        }
        return rows;
    }

    /**
     * The provinces; with a province, its cities; with a city too, its districts.
     */
    Vector<String> places(String province, String city) {
        Vector<String> places = new Vector<String>();
        for (String[] d : districts) {
            String place = province == null ? d[0] : !d[0].equals(province) ? null
                    : city == null ? d[1] : d[1].equals(city) ? d[2] : null;
            if (place != null && !places.contains(place)) {
                places.addElement(place);
            }
        }
        return places;
    }

    /**
     * Answers a checkout operation for the session's user; false for any other method.
     */
    boolean answer(String method, DataInputStream in, byte[] session, DataOutputStream out)
            throws IOException, ApplicationException {
        String email = shop.user(session);
        PurchaseOrderResponse r;
        if (MShopServiceImpl.SERVICE_CALL_GET_PROVINCE_CITY_DISTRICT_LIST.equals(method)) {
            String[] request = CheckoutCodec.readProvinceCityRequest(in);
            CheckoutCodec.writeStrings(places(request[0], request[1]), out);
            return true;
        } else if (MShopServiceImpl.SERVICE_CALL_INITIATE_PURCHASE_FROM_CART.equals(method)) {
            // The request is a Null: no bytes.
            r = fromCart(email, session);
        } else if (MShopServiceImpl.SERVICE_CALL_BUY_ASIN.equals(method)) {
            r = buyAsin(email, CheckoutCodec.readBuyAsinAsin(in));
        } else if (MShopServiceImpl.SERVICE_CALL_SET_PURCHASE_SHIPPING_ADDRESS.equals(method)
                || MShopServiceImpl.SERVICE_CALL_SET_PURCHASE_BILLING_ADDRESS.equals(method)) {
            String[] request = CheckoutCodec.readSetAddressRequest(in);
            r = setAddress(purchase(email, request[0]), request[1],
                    MShopServiceImpl.SERVICE_CALL_SET_PURCHASE_SHIPPING_ADDRESS.equals(method));
        } else if (MShopServiceImpl.SERVICE_CALL_ADD_NEW_SHIPPING_ADDRESS.equals(method)
                || MShopServiceImpl.SERVICE_CALL_ADD_NEW_BILLING_ADDRESS.equals(method)) {
            Object[] request = CheckoutCodec.readAddAddressRequest(in);
            r = addAddress(purchase(email, (String) request[0]), (Address) request[1],
                    MShopServiceImpl.SERVICE_CALL_ADD_NEW_SHIPPING_ADDRESS.equals(method));
        } else if (MShopServiceImpl.SERVICE_CALL_ADD_PAYMENT_METHOD.equals(method)) {
            Object[] request = CheckoutCodec.readAddPaymentMethodRequest(in);
            r = addPaymentMethod(purchase(email, (String) request[0]), (String) request[1], (Vector) request[2]);
        } else if (MShopServiceImpl.SERVICE_CALL_SET_PURCHASE_PAYMENT_METHOD.equals(method)) {
            String[] request = CheckoutCodec.readSetPaymentRequest(in);
            r = setPaymentMethod(purchase(email, request[0]), request[2]);
        } else if (MShopServiceImpl.SERVICE_CALL_SET_ORDER_SHIPPING_SPEED.equals(method)) {
            String[] request = CheckoutCodec.readOrderShippingSpeedRequest(in);
            r = setShippingSpeed(purchase(email, request[0]), request[2], request[3]);
        } else if (MShopServiceImpl.SERVICE_CALL_SET_GIFT_OPTIONS.equals(method)) {
            Object[] request = CheckoutCodec.readSetGiftOptionsRequest(in);
            r = setGiftOptions(purchase(email, (String) request[0]), (Vector) request[2], (Vector) request[3],
                    (Vector) request[4]);
        } else if (MShopServiceImpl.SERVICE_CALL_APPLY_CLAIM_CODE.equals(method)) {
            String[] request = CheckoutCodec.readApplyClaimCodeRequest(in);
            r = applyClaimCode(purchase(email, request[0]), request[1]);
        } else if (MShopServiceImpl.SERVICE_CALL_CONFIRM_PURCHASE.equals(method)) {
            String[] request = CheckoutCodec.readConfirmPurchaseRequest(in);
            Object[] confirmed = confirm(purchase(email, request[0]), request[1]);
            CheckoutCodec.writeConfirmPurchaseResponse((PurchaseOrderResponse) confirmed[0],
                    (Notification) confirmed[1], out);
            return true;
        } else {
            return false;
        }
        CheckoutCodec.writePurchaseOrderResponse(r, out);
        return true;
    }

    private static String signedIn(String email) throws ApplicationException {
        if (email == null) {
            throw new ApplicationException(ApplicationException.USER_NOT_AUTHENTICATED, "Sign in to check out");
        }
        return email;
    }

    private synchronized Account account(String email) {
        Account account = accounts.get(email);
        if (account == null) {
            account = new Account();
            accounts.put(email, account);
        }
        return account;
    }

    /**
     * A checkout of the items of the session's cart that are not saved for later.
     */
    PurchaseOrderResponse fromCart(String email, byte[] session) throws ApplicationException {
        signedIn(email);
        Purchase p = new Purchase();
        for (Object element : shop.cart(session).getCartItem()) {
            CartItem item = (CartItem) element;
            if (!item.getIsSavedItem()) {
                Line line = new Line();
                line.product = shop.product(item.getAsin());
                line.price = new BigDecimal(item.getPrice().substring(1));
                line.quantity = item.getQuantity();
                p.lines.addElement(line);
            }
        }
        if (p.lines.isEmpty()) {
            throw new ApplicationException("EmptyCart", "Your shopping cart is empty");
        }
        Purchase started = start(email, session);
        started.lines = p.lines;
        return response(started, null);
    }

    private synchronized Purchase start(String email, byte[] cartSession) {
        Account account = account(email);
        Purchase p = new Purchase();
        p.id = "P" + (++counter);
        p.email = email;
        p.cartSession = cartSession;
        p.shipping = account.shipping;
        p.billing = account.billing;
        p.card = account.card;
        purchases.put(p.id, p);
        if (cartSession != null) {
            cartPurchases.put(email, p);
        }
        return p;
    }

    /**
     * A buy-now session for one of the product.
     */
    PurchaseOrderResponse buyAsin(String email, String asin) throws ApplicationException {
        Purchase p = start(signedIn(email), null);
        Line line = new Line();
        line.product = shop.product(asin);
        line.price = line.product.price;
        line.quantity = 1;
        p.lines.addElement(line);
        return response(p, null);
    }

    /**
     * The purchase the cart id names, or the user's cart purchase when it is empty.
     */
    synchronized Purchase purchase(String email, String cartId) throws ApplicationException {
        signedIn(email);
        Purchase p = cartId == null || cartId.isEmpty() ? cartPurchases.get(email) : purchases.get(cartId);
        if (p == null || !p.email.equals(email)) {
            throw new ApplicationException("NoPurchase", "This checkout has ended; start it again");
        }
        return p;
    }

    synchronized PurchaseOrderResponse setAddress(Purchase p, String addressId, boolean shipping) {
        for (Address a : account(p.email).addresses) {
            if (a.getAddressId().equals(addressId)) {
                return useAddress(p, a, shipping);
            }
        }
        return response(p, "That address is not in your address book");
    }

    private PurchaseOrderResponse useAddress(Purchase p, Address a, boolean shipping) {
        Account account = account(p.email);
        if (shipping) {
            p.shipping = account.shipping = a;
        } else {
            p.billing = account.billing = a;
        }
        return response(p, null);
    }

    /**
     * Adds the address to the account's book; a name, street, city, ZIP code and country are
     * needed.
     */
    synchronized PurchaseOrderResponse addAddress(Purchase p, Address a, boolean shipping) {
        String[] needed = { a.getName(), a.getAddress1(), a.getCity(), a.getZip(), a.getCountryCode() };
        for (String field : needed) {
            if (field == null || field.trim().isEmpty()) {
                return response(p, "An address needs a name, a street, a city, a ZIP code and a country");
            }
        }
        a.setAddressId("A" + (++counter));
        a.setType(shipping ? "shipping" : "billing");
        account(p.email).addresses.addElement(a);
        return useAddress(p, a, shipping);
    }

    /**
     * Stores a card from the fields the app sends; only cards are taken.
     */
    synchronized PurchaseOrderResponse addPaymentMethod(Purchase p, String typeKey, Vector fields) {
        Hashtable<String, String> values = new Hashtable<String, String>();
        for (Object o : fields) {
            KeyValuePair pair = (KeyValuePair) o;
            values.put(pair.getKey(), pair.getValue() == null ? "" : pair.getValue());
        }
        String number = values.getOrDefault("newCreditCardNumber", "");
        String name = values.getOrDefault("full_name", "");
        if (!"creditCard".equals(typeKey) || number.isEmpty() || name.isEmpty()) {
            return response(p, "Enter a card's number and the name on it");
        }
        String brand = "Card";
        for (String[] type : CARD_TYPES) {
            if (type[0].equals(values.get("key_type"))) {
                brand = type[1];
            }
        }
        PaymentMethod card = new PaymentMethod();
        card.setCardId("C" + (++counter));
        card.setBrand(brand);
        card.setIssuer(brand);
        card.setMethod("creditCard");
        card.setName(name);
        card.setNumber("***" + number.substring(Math.max(0, number.length() - 4)));
        card.setMonth(values.get("expiration_month"));
        card.setYear(values.get("expiration_year"));
        Account account = account(p.email);
        account.cards.addElement(card);
        p.card = account.card = card;
        return response(p, null);
    }

    synchronized PurchaseOrderResponse setPaymentMethod(Purchase p, String cardId) {
        Account account = account(p.email);
        for (PaymentMethod card : account.cards) {
            if (card.getCardId().equals(cardId)) {
                p.card = account.card = card;
                return response(p, null);
            }
        }
        return response(p, "That card is not in your account");
    }

    synchronized PurchaseOrderResponse setShippingSpeed(Purchase p, String speedKey, String splitKey) {
        if (speedKey != null) {
            if (speed(speedKey) == null) {
                return response(p, "Unknown shipping speed " + speedKey);
            }
            p.speed = speedKey;
        }
        if (splitKey != null) {
            p.split = splitKey;
        }
        return response(p, null);
    }

    /**
     * Parallel lists, one entry per line: its option key ("wrap-" and the line's index), the gift
     * message and "1" to wrap it.
     */
    synchronized PurchaseOrderResponse setGiftOptions(Purchase p, Vector keys, Vector messages, Vector wraps) {
        for (int i = 0; keys != null && i < keys.size(); i++) {
            String key = (String) keys.elementAt(i);
            Line line = p.lines.elementAt(Integer.parseInt(key.substring(key.indexOf('-') + 1)));
            line.wrapped = "1".equals(wraps.elementAt(i));
            line.giftMessage = messages.elementAt(i) == null ? "" : (String) messages.elementAt(i);
        }
        return response(p, null);
    }

    synchronized PurchaseOrderResponse applyClaimCode(Purchase p, String code) {
        BigDecimal credit = claimCodes.get(code.trim().toUpperCase());
        if (credit == null) {
            return response(p, "The claim code " + code + " is not valid");
        }
        p.credit = credit;
        return response(p, null);
    }

    /**
     * Places the order when the purchase is complete: it is recorded unpaid, a cart purchase
     * empties the cart, and a device name given turns 1-Click on for the account, once, with a
     * notification.
     */
    synchronized Object[] confirm(Purchase p, String oneClickDeviceName) {
        if (p.shipping == null || p.card == null || p.billing == null || p.speed == null) {
            return new Object[] { response(p, "Choose an address, a card, a billing address and a speed first"), null };
        }
        PlacedOrder order = new PlacedOrder();
        order.id = String.format("002-%07d", orders.size() + 1);
        order.email = p.email;
        order.total = total(p);
        orders.addElement(order);
        purchases.remove(p.id);
        if (p.cartSession != null) {
            cartPurchases.remove(p.email);
            shop.emptyCart(p.cartSession);
        }
        Notification notification = null;
        Account account = account(p.email);
        if (oneClickDeviceName != null && !account.oneClick) {
            account.oneClick = true;
            notification = new Notification();
            notification.setMessage("1-Click ordering is now on for " + oneClickDeviceName);
            notification.setType(ONE_CLICK_NOTIFICATION);
        }
        PurchaseOrderResponse response = response(p, null);
        response.getPurchaseStatus().setNextStep("OrderConfirmation");
        response.setConfirmedOrderId(new Vector<String>(Arrays.asList(order.id)));
        return new Object[] { response, notification };
    }

    private static String[] speed(String key) {
        for (String[] speed : SPEEDS) {
            if (speed[0].equals(key)) {
                return speed;
            }
        }
        return null;
    }

    private static BigDecimal items(Purchase p) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Line line : p.lines) {
            sum = sum.add(line.price.multiply(BigDecimal.valueOf(line.quantity)));
        }
        return sum;
    }

    private static BigDecimal wrapping(Purchase p) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Line line : p.lines) {
            if (line.wrapped) {
                sum = sum.add(WRAP_CHARGE.multiply(BigDecimal.valueOf(line.quantity)));
            }
        }
        return sum;
    }

    private static BigDecimal shipping(Purchase p) {
        return p.speed == null ? BigDecimal.ZERO : new BigDecimal(speed(p.speed)[2]);
    }

    static BigDecimal total(Purchase p) {
        return items(p).add(shipping(p)).add(wrapping(p)).subtract(p.credit).max(BigDecimal.ZERO);
    }

    static String dollars(BigDecimal amount) {
        return (amount.signum() < 0 ? "-$" : "$") + amount.abs().setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The purchase as the app sees it, with the error, if any.
     */
    private PurchaseOrderResponse response(Purchase p, String error) {
        Account account = account(p.email);
        PurchaseOrderResponse r = new PurchaseOrderResponse();
        r.setError(error == null ? new Vector() : new Vector<String>(Arrays.asList(error)));
        PurchaseStatus status = new PurchaseStatus();
        status.setNextStep("ReviewOrder");
        r.setPurchaseStatus(status);
        r.setShippingAddress(p.shipping);
        r.setBillingAddress(p.billing);

        Order order = new Order();
        order.setOrderId("O" + p.id);
        order.setMerchantName("Shop");
        Vector<Item> items = new Vector<Item>();
        Vector<GiftOptionItem> giftItems = new Vector<GiftOptionItem>();
        for (int i = 0; i < p.lines.size(); i++) {
            Line line = p.lines.elementAt(i);
            Item item = new Item();
            item.setAsin(line.product.asin);
            item.setTitle(line.product.title);
            item.setItemId(line.product.asin);
            item.setLineItemId("L" + i);
            item.setPrice(dollars(line.price));
            item.setQuantity(line.quantity);
            item.setImageUrl(shop.imageUrl(line.product));
            item.setBinding(line.product.binding);
            item.setByLine(line.product.byLine);
            items.addElement(item);

            GiftOption wrap = new GiftOption();
            wrap.setGiftOptionKey("wrap-" + i);
            wrap.setDesc("Gift wrap");
            wrap.setSelected(Boolean.valueOf(line.wrapped));
            wrap.setUnitCharge(dollars(WRAP_CHARGE));
            GiftOptionItem giftItem = new GiftOptionItem();
            giftItem.setLineItemId(item.getLineItemId());
            giftItem.setDesc(line.product.title);
            giftItem.setGiftOption(new Vector<GiftOption>(Arrays.asList(wrap)));
            giftItem.setGiftMessage(line.giftMessage);
            giftItems.addElement(giftItem);
        }
        order.setItem(items);
        Vector<ShippingSpeed> speeds = new Vector<ShippingSpeed>();
        for (String[] s : SPEEDS) {
            ShippingSpeed speed = new ShippingSpeed();
            speed.setShipSpeedKey(s[0]);
            speed.setShipSpeedText(s[1] + ": " + dollars(new BigDecimal(s[2])));
            speed.setSelected(Integer.valueOf(s[0].equals(p.speed) ? 1 : 0));
            speed.setDeliveryInstructionRemarkSupported(Boolean.FALSE);
            speeds.addElement(speed);
        }
        order.setShippingSpeed(speeds);
        Vector<ShippingOption> splits = new Vector<ShippingOption>();
        for (String[] s : SPLITS) {
            ShippingOption split = new ShippingOption();
            split.setShipSplitPreferenceKey(s[0]);
            split.setShipSplitPreferenceText(s[1]);
            split.setSelected(Integer.valueOf(s[0].equals(p.split) ? 1 : 0));
            splits.addElement(split);
        }
        order.setShippingOption(splits);
        r.setOrder(new Vector<Order>(Arrays.asList(order)));

        GiftOptionSummary gifts = new GiftOptionSummary();
        gifts.setOrderId(order.getOrderId());
        gifts.setPrintPrice(Boolean.FALSE);
        gifts.setGiftOptionItem(giftItems);
        r.setGiftOptionSummary(new Vector<GiftOptionSummary>(Arrays.asList(gifts)));

        Vector<Subtotal> lines = new Vector<Subtotal>();
        lines.addElement(subtotal("Items", items(p)));
        if (p.speed != null) {
            lines.addElement(subtotal("Shipping", shipping(p)));
        }
        if (wrapping(p).signum() > 0) {
            lines.addElement(subtotal("Gift wrap", wrapping(p)));
        }
        if (p.credit.signum() > 0) {
            lines.addElement(subtotal("Gift card or promotion", p.credit.negate()));
        }
        lines.addElement(subtotal("Order total", total(p)));
        SubtotalSection section = new SubtotalSection();
        section.setSubtotal(lines);
        OrderSummary summary = new OrderSummary();
        summary.setSubtotalSection(new Vector<SubtotalSection>(Arrays.asList(section)));
        if (p.credit.signum() > 0) {
            summary.setGiftCardPromoSubtotal(dollars(p.credit.negate()));
        }
        r.setOrderSummary(summary);

        if (p.card != null) {
            PaymentPlan plan = new PaymentPlan();
            plan.setPaymentMethodId(p.card.getMethod());
            plan.setCreditCardId(p.card.getCardId());
            plan.setDesc(p.card.getBrand() + " " + p.card.getNumber());
            r.setPaymentPlan(plan);
        }
        if (p.cartSession == null) {
            r.setBuyNowSessionId(p.id);
        }
        Vector<CreditCardType> cardTypes = new Vector<CreditCardType>();
        for (String[] t : CARD_TYPES) {
            CreditCardType type = new CreditCardType();
            type.setTypeKey(t[0]);
            type.setName(t[1]);
            cardTypes.addElement(type);
        }
        r.setCreditCardType(cardTypes);
        PaymentType card = new PaymentType();
        card.setTypeKey("creditCard");
        card.setName("Credit or debit card");
        r.setPaymentType(new Vector<PaymentType>(Arrays.asList(card)));
        r.setPaymentMethod(new Vector<PaymentMethod>(account.cards));
        r.setAddress(new Vector<Address>(account.addresses));
        return r;
    }

    private static Subtotal subtotal(String name, BigDecimal amount) {
        Subtotal subtotal = new Subtotal();
        subtotal.setName(name);
        subtotal.setAmount(dollars(amount));
        return subtotal;
    }
}
