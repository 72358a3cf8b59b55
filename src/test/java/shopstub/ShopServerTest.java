package shopstub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.amazon.rio.j2me.client.persistence.DataStore;
import com.amazon.rio.j2me.client.rsc.ServiceCallImpl;
import com.amazon.rio.j2me.client.rsc.SynchronousServiceCallInvoker;
import com.amazon.rio.j2me.client.services.ApplicationException;
import com.amazon.rio.j2me.client.services.mShop.BasicProductInfo;
import com.amazon.rio.j2me.client.services.mShop.CategoryResult;
import com.amazon.rio.j2me.client.services.mShop.CheckLoginRequest;
import com.amazon.rio.j2me.client.services.mShop.CheckLoginResponseListener;
import com.amazon.rio.j2me.client.services.mShop.LoginRequest;
import com.amazon.rio.j2me.client.services.mShop.LoginResponse;
import com.amazon.rio.j2me.client.services.mShop.LoginResponseListener;
import com.amazon.rio.j2me.client.services.mShop.MShopService;
import com.amazon.rio.j2me.client.services.mShop.MShopServiceImpl;
import com.amazon.rio.j2me.client.services.mShop.ProductRequest;
import com.amazon.rio.j2me.client.services.mShop.ProductResponseListener;
import com.amazon.rio.j2me.client.services.mShop.SearchRequest;
import com.amazon.rio.j2me.client.services.mShop.SearchResponseListener;
import com.amazon.rio.j2me.client.services.mShop.SearchResult;
import com.amazon.rio.j2me.client.services.mShop.SearchResultsCounts;
import com.amazon.rio.j2me.client.trans.HttpServerConnectionFactory;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs the app's RPC client over HTTP against the shop stand-in, started in-process.
 */
public class ShopServerTest {

    private final MemoryDataStore store = new MemoryDataStore();
    private final List<Object[]> calls = new ArrayList<Object[]>();
    private ShopServer server;
    private MShopService service;

    @Before
    public void start() throws IOException {
        server = ShopServer.start(0);
        service = new MShopServiceImpl("test", new SynchronousServiceCallInvoker(
                new HttpServerConnectionFactory(server.getUrl())), null);
        ServiceCallImpl.setDataStore(store);
    }

    @After
    public void stop() {
        ServiceCallImpl.setDataStore(null);
        server.stop();
    }

    @Test
    public void searchReturnsTheProductsWhoseTitlesHoldTheWord() throws IOException {
        Set<String> expected = new HashSet<String>();
        List<String[]> catalog = catalog();
        for (String[] product : catalog) {
            if (Arrays.asList(product[1].toLowerCase(Locale.ROOT).split("\\W+")).contains("garden")) {
                expected.add(product[0]);
            }
        }
        assertTrue(expected.size() > 1);

        SearchRequest request = new SearchRequest();
        request.setQuery("GARDEN");
        request.setPage(1);
        request.setSize(catalog.size());
        request.setMaxImageDimension(40);
        request.setReturnRefinements(Boolean.TRUE);
        service.search(request, listener(SearchResponseListener.class));

        Set<String> found = new HashSet<String>();
        for (Object result : received("receivedSearchResult")) {
            found.add(((SearchResult) result).getBasicProduct().getAsin());
        }
        assertEquals(expected, found);
        SearchResultsCounts counts = (SearchResultsCounts) received("receivedCounts").get(0);
        assertEquals(expected.size(), counts.getTotalCount());
        assertEquals(expected.size(), counts.getAvailableCount());
        assertEquals(expected.size(), received("receivedImage").size());
        int inDepartments = 0;
        for (Object category : received("receivedCategoryResult")) {
            inDepartments += ((CategoryResult) category).getResultCount();
        }
        assertEquals(expected.size(), inDepartments);
        assertEquals(1, received("completed").size());
    }

    @Test
    public void productOfAnUnknownAsinIsAnApplicationError() throws IOException {
        String[] first = catalog().get(0);
        ProductRequest request = new ProductRequest();
        request.setAsin(first[0]);
        request.setClickStreamOrigin("test");
        service.product(request, listener(ProductResponseListener.class));
        assertEquals(first[1], ((BasicProductInfo) received("receivedBasicProductInfo").get(0)).getTitle());
        assertEquals(1, received("completed").size());

        request.setAsin("NO-SUCH-ASIN");
        service.product(request, listener(ProductResponseListener.class));
        assertEquals(Shop.PRODUCT_NOT_FOUND, ((ApplicationException) received("error").get(0)).getErrorCode());
        assertEquals(1, received("completed").size());
    }

    @Test
    public void theSessionTravelsInTheSecureCookieJar() {
        LoginRequest request = new LoginRequest();
        request.setEmail("pat@example.com");
        request.setPassword("secret");
        service.login(request, listener(LoginResponseListener.class));
        assertNotNull(store.getByteArray(DataStore.SECURE_COOKIE_JAR_KEY));

        service.checkLogin(new CheckLoginRequest(), listener(CheckLoginResponseListener.class));
        assertEquals("pat", ((LoginResponse) received("completed").get(1)).getLoginData().getFullName());

        store.remove(DataStore.SECURE_COOKIE_JAR_KEY);
        service.checkLogin(new CheckLoginRequest(), listener(CheckLoginResponseListener.class));
        assertNull(((LoginResponse) received("completed").get(2)).getLoginData());
    }

    /**
     * The data file's products, as columns.
     */
    private static List<String[]> catalog() throws IOException {
        List<String[]> products = new ArrayList<String[]>();
        for (String line : Files.readAllLines(Paths.get("stubs/catalog.tsv"))) {
            if (!line.startsWith("#") && !line.trim().isEmpty()) {
                products.add(line.split("\t"));
            }
        }
        return products;
    }

    /**
     * A listener that records each call: its method's name, then its arguments.
     */
    private <T> T listener(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
                (proxy, method, args) -> {
                    calls.add(new Object[] { method.getName(), args[0] });
                    return null;
                }));
    }

    /**
     * The first arguments of the recorded calls of the named method.
     */
    private List<Object> received(String name) {
        List<Object> values = new ArrayList<Object>();
        for (Object[] call : calls) {
            if (call[0].equals(name)) {
                values.add(call[1]);
            }
        }
        return values;
    }

    /**
     * Keeps the cookie jars between calls.
     */
    private static class MemoryDataStore implements DataStore {
        private final Map<String, Object> values = new HashMap<String, Object>();

        public void putString(String key, String value) {
            put(key, value);
        }

        public void putInt(String key, int value) {
            put(key, value);
        }

        public void putLong(String key, long value) {
            put(key, value);
        }

        public void putBoolean(String key, boolean value) {
            put(key, value);
        }

        public void putByteArray(String key, byte[] value) {
            put(key, value);
        }

        public String getString(String key) {
            return (String) values.get(key);
        }

        public int getInt(String key) {
            return values.containsKey(key) ? (Integer) values.get(key) : 0;
        }

        public long getLong(String key) {
            return values.containsKey(key) ? (Long) values.get(key) : 0L;
        }

        public boolean getBoolean(String key) {
            return Boolean.TRUE.equals(values.get(key));
        }

        public byte[] getByteArray(String key) {
            return (byte[]) values.get(key);
        }

        public void remove(String key) {
            values.remove(key);
        }

        private void put(String key, Object value) {
            if (value == null) {
                values.remove(key);
            } else {
                values.put(key, value);
            }
        }
    }
}
