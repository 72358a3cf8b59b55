package shopstub;

import com.amazon.rio.j2me.client.codec.AddressDefaultDecoder;
import com.amazon.rio.j2me.client.codec.AddressDefaultEncoder;
import com.amazon.rio.j2me.client.codec.Decoder;
import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.DefaultEncoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.KeyValuePairDefaultDecoder;
import com.amazon.rio.j2me.client.services.mShop.Address;
import com.amazon.rio.j2me.client.services.mShop.CreditCardType;
import com.amazon.rio.j2me.client.services.mShop.GiftOption;
import com.amazon.rio.j2me.client.services.mShop.GiftOptionItem;
import com.amazon.rio.j2me.client.services.mShop.GiftOptionSummary;
import com.amazon.rio.j2me.client.services.mShop.Item;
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
import java.util.Vector;

/**
 * Stand-in for the shop's server, for tests and local runs: reads the checkout requests the way
 * the app's XxxRequestDefaultEncoders write them and writes PurchaseOrderResponse and
 * ConfirmPurchaseResponse the way the app's decoders read them, field for field. Each optional
 * field is a boolean (true = absent) before its value; purchase messages, acknowledgements,
 * invoice categories, payment method infos, recipient names and delivery times are sent absent.
 */
final class CheckoutCodec {

    private static final Decoder STRING_IN = DefaultDecoder.getStringInstance();
    private static final Decoder STRINGS_IN = DefaultDecoder.getArrayInstance(STRING_IN);
    private static final Encoder STRING = DefaultEncoder.getStringInstance();
    private static final Encoder STRINGS = DefaultEncoder.getArrayInstance(STRING);
    private static final Encoder INT = DefaultEncoder.getIntegerInstance(Integer.MIN_VALUE, Integer.MAX_VALUE);
    private static final Encoder BOOLEAN = DefaultEncoder.getBooleanInstance();
    private static final Encoder ADDRESS = new AddressDefaultEncoder();

    private CheckoutCodec() {
    }

    // ---- requests; each reader returns the request's fields in their order

    private static String optionalString(DataInputStream in) throws IOException {
        return in.readBoolean() ? null : in.readUTF();
    }

    /**
     * BuyAsinRequest: asin, offer id, list id?, list item id?, deal id?, 1-Click speed?, origin.
     */
    static String readBuyAsinAsin(DataInputStream in) throws IOException {
        String asin = in.readUTF();
        in.readUTF();
        for (int i = 0; i < 4; i++) {
            optionalString(in);
        }
        in.readUTF();
        return asin;
    }

    /**
     * SetAddressRequest: cart id?, address id.
     */
    static String[] readSetAddressRequest(DataInputStream in) throws IOException {
        return new String[] { optionalString(in), in.readUTF() };
    }

    /**
     * AddAddressRequest: cart id?, address.
     */
    static Object[] readAddAddressRequest(DataInputStream in) throws IOException {
        return new Object[] { optionalString(in), new AddressDefaultDecoder().decode(in, null) };
    }

    /**
     * AddPaymentMethodRequest: cart id?, address id?, type key, the fields as key-value pairs.
     */
    static Object[] readAddPaymentMethodRequest(DataInputStream in) throws IOException {
        String cartId = optionalString(in);
        optionalString(in);
        return new Object[] { cartId, in.readUTF(),
                DefaultDecoder.getArrayInstance(new KeyValuePairDefaultDecoder()).decode(in, null) };
    }

    /**
     * SetPaymentRequest: cart id?, payment method, payment id.
     */
    static String[] readSetPaymentRequest(DataInputStream in) throws IOException {
        return new String[] { optionalString(in), in.readUTF(), in.readUTF() };
    }

    /**
     * OrderShippingSpeedRequest: cart id?, order id?, speed key?, split key?.
     */
    static String[] readOrderShippingSpeedRequest(DataInputStream in) throws IOException {
        return new String[] { optionalString(in), optionalString(in), optionalString(in), optionalString(in) };
    }

    /**
     * SetGiftOptionsRequest: cart id?, order id, option keys?, messages?, wrap flags?, print price.
     */
    static Object[] readSetGiftOptionsRequest(DataInputStream in) throws IOException {
        Object[] request = { optionalString(in), in.readUTF(), null, null, null };
        for (int i = 2; i < 5; i++) {
            request[i] = in.readBoolean() ? null : STRINGS_IN.decode(in, null);
        }
        in.readBoolean();
        return request;
    }

    /**
     * ApplyClaimCodeRequest: cart id?, claim code.
     */
    static String[] readApplyClaimCodeRequest(DataInputStream in) throws IOException {
        return new String[] { optionalString(in), in.readUTF() };
    }

    /**
     * ConfirmPurchaseRequest: cart id, invoice info? (category, title), delivery options? (order id,
     * time key?, remark?), 1-Click device name?; returns the cart id and the device name.
     */
    static String[] readConfirmPurchaseRequest(DataInputStream in) throws IOException {
        String cartId = in.readUTF();
        if (!in.readBoolean()) {
            DefaultDecoder.getIntegerInstance(Integer.MIN_VALUE, Integer.MAX_VALUE).decode(in, null);
            in.readUTF();
        }
        if (!in.readBoolean()) {
            for (int count = in.readInt(); count > 0; count--) {
                in.readUTF();
                optionalString(in);
                optionalString(in);
            }
        }
        return new String[] { cartId, optionalString(in) };
    }

    /**
     * GetProvinceCityDistrictListRequest: province?, city?.
     */
    static String[] readProvinceCityRequest(DataInputStream in) throws IOException {
        return new String[] { optionalString(in), optionalString(in) };
    }

    // ---- replies

    static void writeStrings(Vector strings, DataOutputStream out) throws IOException {
        out.writeBoolean(false);
        STRINGS.encode(strings, out);
    }

    static void writePurchaseOrderResponse(PurchaseOrderResponse r, DataOutputStream out) throws IOException {
        out.writeBoolean(false);
        PURCHASE_ORDER_RESPONSE.encode(r, out);
    }

    static void writeConfirmPurchaseResponse(PurchaseOrderResponse r, Notification notification,
            DataOutputStream out) throws IOException {
        out.writeBoolean(false);
        PURCHASE_ORDER_RESPONSE.encode(r, out);
        out.writeBoolean(notification == null);
        if (notification != null) {
            out.writeBoolean(true); // no title
            out.writeUTF(notification.getMessage());
            DefaultEncoder.getEnumInstance(5).encode(Integer.valueOf(notification.getType()), out);
        }
    }

    private static void optional(Object value, Encoder encoder, DataOutputStream out) throws IOException {
        out.writeBoolean(value == null);
        if (value != null) {
            encoder.encode(value, out);
        }
    }

    private static Encoder array(Encoder element) {
        return DefaultEncoder.getArrayInstance(element);
    }

    private static final Encoder ITEM = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            Item record = (Item) data;
            optional(record.getAsin(), STRING, out);
            optional(record.getTitle(), STRING, out);
            optional(record.getStatus(), STRINGS, out);
            optional(record.getItemId(), STRING, out);
            optional(record.getLineItemId(), STRING, out);
            optional(record.getPrice(), STRING, out);
            INT.encode(Integer.valueOf(record.getQuantity()), out);
            out.writeBoolean(true); // no merchant info
            optional(record.getImageUrl(), STRING, out);
            optional(record.getBinding(), STRING, out);
            optional(record.getByLine(), STRING, out);
        }
    };

    private static final Encoder SHIPPING_OPTION = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            ShippingOption record = (ShippingOption) data;
            STRING.encode(record.getShipSplitPreferenceText(), out);
            STRING.encode(record.getShipSplitPreferenceKey(), out);
            optional(record.getSelected(), INT, out);
        }
    };

    private static final Encoder SHIPPING_SPEED = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            ShippingSpeed record = (ShippingSpeed) data;
            STRING.encode(record.getShipSpeedText(), out);
            STRING.encode(record.getShipSpeedKey(), out);
            optional(record.getSelected(), INT, out);
            out.writeBoolean(true); // no earliest date
            out.writeBoolean(true); // no latest date
            out.writeBoolean(true); // no delivery time preferences
            optional(record.getDeliveryInstructionRemarkSupported(), BOOLEAN, out);
        }
    };

    private static final Encoder ORDER = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            Order record = (Order) data;
            optional(record.getOrderId(), STRING, out);
            optional(record.getStatus(), STRINGS, out);
            optional(record.getItem(), array(ITEM), out);
            optional(record.getMerchantName(), STRING, out);
            optional(record.getShippingOption(), array(SHIPPING_OPTION), out);
            optional(record.getShippingSpeed(), array(SHIPPING_SPEED), out);
            out.writeBoolean(true); // no shipping message
        }
    };

    private static final Encoder PURCHASE_STATUS = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            PurchaseStatus record = (PurchaseStatus) data;
            optional(record.getNextStep(), STRING, out);
            optional(record.getStatus(), STRINGS, out);
            optional(record.getGcRemainingBalance(), STRING, out);
            optional(record.getMessage(), STRING, out);
        }
    };

    private static final Encoder SUBTOTAL = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            Subtotal record = (Subtotal) data;
            optional(record.getName(), STRING, out);
            optional(record.getAmount(), STRING, out);
        }
    };

    private static final Encoder ORDER_SUMMARY = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            OrderSummary record = (OrderSummary) data;
            out.writeBoolean(false);
            Vector sections = record.getSubtotalSection();
            out.writeInt(sections.size());
            for (Object section : sections) {
                array(SUBTOTAL).encode(((SubtotalSection) section).getSubtotal(), out);
            }
            optional(record.getGiftCardPromoSubtotal(), STRING, out);
        }
    };

    private static final Encoder PAYMENT_PLAN = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            PaymentPlan record = (PaymentPlan) data;
            optional(record.getPaymentMethodId(), STRING, out);
            optional(record.getCreditCardId(), STRING, out);
            optional(record.getDesc(), STRING, out);
            optional(record.getDesc2(), STRING, out);
            optional(record.getGiftCardAmount(), STRING, out);
        }
    };

    private static final Encoder GIFT_OPTION = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            GiftOption record = (GiftOption) data;
            optional(record.getGiftOptionKey(), STRING, out);
            optional(record.getDesc(), STRING, out);
            optional(record.getSelected(), BOOLEAN, out);
            optional(record.getUnitCharge(), STRING, out);
        }
    };

    private static final Encoder GIFT_OPTION_ITEM = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            GiftOptionItem record = (GiftOptionItem) data;
            optional(record.getLineItemId(), STRING, out);
            optional(record.getDesc(), STRING, out);
            optional(record.getGiftOption(), array(GIFT_OPTION), out);
            optional(record.getGiftMessage(), STRING, out);
        }
    };

    private static final Encoder GIFT_OPTION_SUMMARY = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            GiftOptionSummary record = (GiftOptionSummary) data;
            optional(record.getOrderId(), STRING, out);
            optional(record.getPrintPrice(), BOOLEAN, out);
            optional(record.getGiftOptionItem(), array(GIFT_OPTION_ITEM), out);
        }
    };

    /**
     * CreditCardType and PaymentType: name, type key.
     */
    private static final Encoder NAMED_TYPE = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            if (data instanceof CreditCardType) {
                STRING.encode(((CreditCardType) data).getName(), out);
                STRING.encode(((CreditCardType) data).getTypeKey(), out);
            } else {
                STRING.encode(((PaymentType) data).getName(), out);
                STRING.encode(((PaymentType) data).getTypeKey(), out);
            }
        }
    };

    private static final Encoder PAYMENT_METHOD = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            PaymentMethod record = (PaymentMethod) data;
            String[] fields = { record.getBrand(), record.getCardId(), record.getIssuer(), record.getMethod(),
                    record.getMonth(), record.getName(), record.getNumber(), record.getYear(), record.getGcAmount(),
                    record.getGcCurrency(), record.getGcDisplay() };
            for (String field : fields) {
                optional(field, STRING, out);
            }
        }
    };

    private static final Encoder PURCHASE_ORDER_RESPONSE = new Encoder() {
        public void encode(Object data, DataOutputStream out) throws IOException {
            PurchaseOrderResponse r = (PurchaseOrderResponse) data;
            optional(r.getError(), STRINGS, out);
            optional(r.getInfo(), STRINGS, out);
            out.writeBoolean(true); // no purchase messages
            optional(r.getPurchaseStatus(), PURCHASE_STATUS, out);
            optional(r.getBillingAddress(), ADDRESS, out);
            optional(r.getShippingAddress(), ADDRESS, out);
            optional(r.getOrder(), array(ORDER), out);
            optional(r.getOrderSummary(), ORDER_SUMMARY, out);
            out.writeBoolean(true); // no acknowledgement
            optional(r.getPaymentPlan(), PAYMENT_PLAN, out);
            optional(r.getGiftOptionSummary(), array(GIFT_OPTION_SUMMARY), out);
            optional(r.getBuyNowSessionId(), STRING, out);
            out.writeBoolean(true); // no invoice categories
            optional(r.getCreditCardType(), array(NAMED_TYPE), out);
            optional(r.getPaymentType(), array(NAMED_TYPE), out);
            optional(r.getPaymentMethod(), array(PAYMENT_METHOD), out);
            out.writeBoolean(true); // no payment method infos
            optional(r.getAddress(), array(ADDRESS), out);
            optional(r.getConfirmedOrderId(), STRINGS, out);
            out.writeBoolean(true); // no recipient name
            out.writeBoolean(true); // no time to checkout
        }
    };
}
