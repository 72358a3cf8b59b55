package shopstub;

import com.amazon.rio.j2me.client.services.ApplicationException;
import com.amazon.rio.j2me.client.services.mShop.Address;
import com.amazon.rio.j2me.client.services.mShop.CreateTradeInResponse;
import com.amazon.rio.j2me.client.services.mShop.TradeInConditionDesc;
import com.amazon.rio.j2me.client.services.mShop.TradeInItem;
import com.amazon.rio.j2me.client.services.mShop.TradeInList;
import com.amazon.rio.j2me.client.services.mShop.TradeInListUpdateItem;
import com.amazon.rio.j2me.client.services.mShop.TradeInOffer;
import com.amazon.rio.j2me.client.services.mShop.TradeInOrderOptions;
import com.amazon.rio.j2me.client.services.mShop.TradeInOrderResponse;
import com.amazon.rio.j2me.client.services.mShop.TradeInShipper;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

/**
 * Stand-in for the shop's server, for tests and local runs: the student trade-in part. Each
 * signed-in user has a trade-in list of catalog products that have a trade-in value; the
 * conditions (each a share of that value), ship-from addresses, shippers and the quantity limit
 * are read from stubs/tradein.tsv. Submitting a trade-in empties the list and gives a mail-by
 * date: the request day plus the shipper's days.
 */
final class TradeIns {

    /**
     * Subscription statuses, as SubscriptionStatusController numbers them.
     */
    static final int STATUS_ACTIVE = 2;
    static final int STATUS_NOT_FOUND = 5;

    private static final DateTimeFormatter MAIL_BY = DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US);

    private static final class Condition {
        String id;
        String key;
        int percent;
        String description;
    }

    private static final class Shipper {
        TradeInShipper shipper;
        boolean free;
        int days;
    }

    /**
     * One product in a user's list; error is the message the item carries until it is changed.
     */
    private static final class Entry {
        Shop.Product product;
        int quantity;
        String conditionId;
        String error;
    }

    private final Shop shop;
    private final Vector<Condition> conditions = new Vector<Condition>();
    private final Vector<Address> addresses = new Vector<Address>();
    private final Vector<Shipper> shippers = new Vector<Shipper>();
    private int limit;

    /**
     * E-mail to that user's list, by ASIN in the order added.
     */
    private final Hashtable<String, LinkedHashMap<String, Entry>> lists = new Hashtable<String, LinkedHashMap<String, Entry>>();

    private int orderCount;

    TradeIns(String path, Shop shop) throws IOException {
        this.shop = shop;
        List<String> lines = Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8);
        for (String line : lines) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\t", -1);
            if ("condition".equals(f[0])) {
                Condition c = new Condition();
                c.id = f[1];
                c.key = f[1].toLowerCase(Locale.ROOT).replace(' ', '_');
                c.percent = Integer.parseInt(f[2]);
                c.description = f[3];
                conditions.addElement(c);
            } else if ("address".equals(f[0])) {
                Address a = new Address();
                a.setAddressId(f[1]);
                a.setName(f[2]);
                a.setAddress1(f[3]);
                a.setAddress2(f[4].isEmpty() ? null : f[4]);
                a.setCity(f[5]);
                a.setState(f[6]);
                a.setZip(f[7]);
                a.setCountry(f[8]);
                addresses.addElement(a);
            } else if ("shipper".equals(f[0])) {
                Shipper s = new Shipper();
                s.shipper = new TradeInShipper();
                s.shipper.setShipperId(f[1]);
                s.shipper.setShipperName(f[2]);
                s.shipper.setShipperMessage(f[3]);
                s.free = "yes".equals(f[4]);
                s.days = Integer.parseInt(f[5]);
                shippers.addElement(s);
            } else if ("limit".equals(f[0])) {
                limit = Integer.parseInt(f[1]);
            } else {
                throw new IOException(path + ": unknown line kind " + f[0]);
            }
        }
    }

    /**
     * Students are the users whose e-mail address ends in ".edu": Active; others: NotFound.
     */
    int subscriptionStatus(String email) throws ApplicationException {
        return signedIn(email).endsWith(".edu") ? STATUS_ACTIVE : STATUS_NOT_FOUND;
    }

    /**
     * The found products that have a trade-in value.
     */
    Vector<Shop.Product> tradable(Vector<Shop.Product> found) {
        Vector<Shop.Product> tradable = new Vector<Shop.Product>();
        for (Shop.Product p : found) {
            if (p.tradeIn.signum() > 0) {
                tradable.addElement(p);
            }
        }
        return tradable;
    }

    /**
     * Adds quantity (1 if absent) of the product in the condition (or the one it has, or the
     * first). A product with no trade-in value stays out; past the limit the item keeps its
     * quantity and carries an error.
     */
    synchronized TradeInList add(String email, String asin, Integer quantity, String conditionId)
            throws ApplicationException {
        LinkedHashMap<String, Entry> list = listOf(email);
        Shop.Product p = shop.product(asin);
        if (p.tradeIn.signum() > 0) {
            Entry entry = list.get(asin);
            if (entry == null) {
                entry = new Entry();
                entry.product = p;
                entry.conditionId = conditions.firstElement().id;
            }
            int wanted = entry.quantity + (quantity == null ? 1 : quantity.intValue());
            if (wanted > limit) {
                entry.error = "You can trade in at most " + limit + " of this item.";
            } else {
                entry.quantity = wanted;
                entry.error = null;
                list.put(asin, entry);
            }
            if (conditionId != null) {
                entry.conditionId = condition(conditionId).id;
            }
        }
        return tradeInList(list);
    }

    synchronized TradeInList list(String email) throws ApplicationException {
        return tradeInList(listOf(email));
    }

    /**
     * Sets each listed item's quantity (0 removes it, more than the limit keeps the limit and an
     * error) and condition; items not in the list are skipped.
     */
    synchronized TradeInList modify(String email, Vector<TradeInListUpdateItem> updates) throws ApplicationException {
        LinkedHashMap<String, Entry> list = listOf(email);
        for (TradeInListUpdateItem update : updates) {
            Entry entry = list.get(update.getAsin());
            if (entry == null) {
                continue;
            }
            if (update.getQuantity() <= 0) {
                list.remove(update.getAsin());
                continue;
            }
            entry.conditionId = condition(update.getConditionId()).id;
            entry.quantity = Math.min(update.getQuantity(), limit);
            entry.error = update.getQuantity() > limit ? "You can trade in at most " + limit + " of this item." : null;
        }
        return tradeInList(list);
    }

    /**
     * The order to fill in: the list and the ship-from addresses, nothing selected yet.
     */
    synchronized TradeInOrderResponse initiate(String email) throws ApplicationException {
        TradeInOrderResponse response = new TradeInOrderResponse();
        response.setList(list(email));
        response.setOrderOptions(new TradeInOrderOptions());
        response.setShippers(new Vector<TradeInShipper>());
        response.setAddresses(new Vector<Address>(addresses));
        response.setReturnOptions(new Vector());
        return response;
    }

    /**
     * The shippers that collect from the address; only the free ones when asked.
     */
    synchronized Vector<TradeInShipper> shippers(String email, String addressId, Boolean freeOnly)
            throws ApplicationException {
        signedIn(email);
        address(addressId);
        Vector<TradeInShipper> found = new Vector<TradeInShipper>();
        for (Shipper s : shippers) {
            if (s.free || !Boolean.TRUE.equals(freeOnly)) {
                found.addElement(s.shipper);
            }
        }
        return found;
    }

    /**
     * Submits the list as a trade-in from the selected address with the selected shipper, then
     * empties the list. The items must be mailed by today plus the shipper's days.
     */
    synchronized CreateTradeInResponse create(String email, TradeInOrderOptions options, LocalDate today)
            throws ApplicationException {
        LinkedHashMap<String, Entry> list = listOf(email);
        if (!tradeInList(list).getOkayToSubmit()) {
            throw new ApplicationException("TradeInListNotReady", "Your trade-in list is empty or needs attention.");
        }
        address(options.getSelectedAddressId());
        Shipper shipper = null;
        for (Shipper s : shippers) {
            if (s.shipper.getShipperId().equals(options.getSelectedShipperId())) {
                shipper = s;
            }
        }
        if (shipper == null) {
            throw new ApplicationException("ShipperNotFound", "Choose a shipper.");
        }
        list.clear();
        CreateTradeInResponse response = new CreateTradeInResponse();
        response.setSuccess(true);
        response.setOrderId("TI" + (1000 + ++orderCount));
        response.setShipByDate(today.plusDays(shipper.days).format(MAIL_BY));
        return response;
    }

    private static String signedIn(String email) throws ApplicationException {
        if (email == null) {
            throw new ApplicationException(ApplicationException.USER_NOT_AUTHENTICATED, "Sign in to trade in");
        }
        return email;
    }

    private LinkedHashMap<String, Entry> listOf(String email) throws ApplicationException {
        return lists.computeIfAbsent(signedIn(email), e -> new LinkedHashMap<String, Entry>());
    }

    private Condition condition(String id) throws ApplicationException {
        for (Condition c : conditions) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        throw new ApplicationException("ConditionNotFound", "No condition is called " + id);
    }

    private Address address(String id) throws ApplicationException {
        for (Address a : addresses) {
            if (a.getAddressId().equals(id)) {
                return a;
            }
        }
        throw new ApplicationException("AddressNotFound", "Choose an address.");
    }

    /**
     * The list as the app gets it: each item with an offer per condition, the total of the
     * selected conditions' values, and okay to submit when it holds items and none has an error.
     */
    private TradeInList tradeInList(LinkedHashMap<String, Entry> entries) {
        Vector<TradeInItem> items = new Vector<TradeInItem>();
        BigDecimal total = BigDecimal.ZERO;
        boolean okay = !entries.isEmpty();
        for (Entry entry : entries.values()) {
            TradeInItem item = new TradeInItem();
            item.setQuantity(entry.quantity);
            item.setMaxQuantity(limit);
            item.setSelectedConditionId(entry.conditionId);
            item.setBasicProduct(shop.basicProduct(entry.product));
            Vector<TradeInOffer> offers = new Vector<TradeInOffer>();
            for (Condition c : conditions) {
                BigDecimal value = value(entry.product, c);
                TradeInOffer offer = new TradeInOffer();
                offer.setConditionId(c.id);
                offer.setConditionUiString(c.id);
                offer.setPrice(dollars(value));
                offer.setConditionDescriptionKey(c.key);
                offers.addElement(offer);
                if (c.id.equals(entry.conditionId)) {
                    BigDecimal line = value.multiply(BigDecimal.valueOf(entry.quantity));
                    item.setPrice(dollars(line));
                    total = total.add(line);
                }
            }
            item.setOffers(offers);
            if (entry.error != null) {
                Vector<String> errors = new Vector<String>();
                errors.addElement(entry.error);
                item.setErrorMessages(errors);
                okay = false;
            }
            items.addElement(item);
        }
        Vector<TradeInConditionDesc> descriptions = new Vector<TradeInConditionDesc>();
        for (Condition c : conditions) {
            TradeInConditionDesc description = new TradeInConditionDesc();
            description.setConditionDescriptionKey(c.key);
            description.setConditionDescription(c.description);
            descriptions.addElement(description);
        }
        TradeInList list = new TradeInList();
        list.setItems(items);
        list.setTotalPrice(dollars(total));
        list.setConditionDescByKey(descriptions);
        list.setOkayToSubmit(okay);
        return list;
    }

    private static BigDecimal value(Shop.Product p, Condition c) {
        return p.tradeIn.multiply(BigDecimal.valueOf(c.percent)).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
    }

    private static String dollars(BigDecimal amount) {
        return "$" + amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
