/*
 * Reads an Address in which every field is optional: for each field in fixed order a boolean is
 * read first, and only when it is false is the value decoded and its setter called. Fourteen
 * string fields come first, from type through information, and location comes last as Coordinates
 * through CoordinatesDefaultDecoder. An address with nothing present is therefore fifteen true
 * flags, one byte each, and yields an Address with no setter called.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.Address;
import com.amazon.rio.j2me.client.services.mShop.Coordinates;

import java.io.DataInputStream;
import java.io.IOException;

public class AddressDefaultDecoder implements Decoder {
    public Object decode(DataInputStream dis, StreamedResponseListener streamedListener) throws IOException {
        Object value = null;

        Address obj = new com.amazon.rio.j2me.client.services.mShop.Address();

        // OPTIONAL Field: type
        boolean isnull = dis.readBoolean();
        // For example, if only name and city are sent, the stream holds true, true, false and the
        // name string, then true four times for address1 to county, false and the city string, and
        // then seven more true flags.
        if(!isnull) {
            Decoder decoder = DefaultDecoder.getStringInstance();
            value = decoder.decode(dis, null);
            obj.setType(((String)value));
        }

        // OPTIONAL Field: addressId
        isnull = dis.readBoolean();
        if(!isnull) {
            Decoder decoder = DefaultDecoder.getStringInstance();
            value = decoder.decode(dis, null);
            obj.setAddressId(((String)value));
        }

        // OPTIONAL Field: name
        isnull = dis.readBoolean();
        if(!isnull) {
            Decoder decoder = DefaultDecoder.getStringInstance();
            value = decoder.decode(dis, null);
            obj.setName(((String)value));
        }

        // OPTIONAL Field: address1
        isnull = dis.readBoolean();
        // The street lines are separate fields with separate flags, so an absent address1 does not
        // let the reader skip the flag for address2.
        if(!isnull) {
            Decoder decoder = DefaultDecoder.getStringInstance();
            value = decoder.decode(dis, null);
            obj.setAddress1(((String)value));
        }

        // OPTIONAL Field: address2
        isnull = dis.readBoolean();
        if(!isnull) {
            Decoder decoder = DefaultDecoder.getStringInstance();
            value = decoder.decode(dis, null);
            obj.setAddress2(((String)value));
        }

        // OPTIONAL Field: address3
        isnull = dis.readBoolean();
        if(!isnull) {
            Decoder decoder = DefaultDecoder.getStringInstance();
            value = decoder.decode(dis, null);
            obj.setAddress3(((String)value));
        }

        // OPTIONAL Field: county
        isnull = dis.readBoolean();
        if(!isnull) {
            Decoder decoder = DefaultDecoder.getStringInstance();
            value = decoder.decode(dis, null);
            obj.setCounty(((String)value));
        }

        // OPTIONAL Field: city
        isnull = dis.readBoolean();
        if(!isnull) {
            Decoder decoder = DefaultDecoder.getStringInstance();
            value = decoder.decode(dis, null);
            obj.setCity(((String)value));
        }

        // OPTIONAL Field: state
        isnull = dis.readBoolean();
        if(!isnull) {
            Decoder decoder = DefaultDecoder.getStringInstance();
            value = decoder.decode(dis, null);
            obj.setState(((String)value));
        }

        // OPTIONAL Field: zip
        isnull = dis.readBoolean();
        if(!isnull) {
            Decoder decoder = DefaultDecoder.getStringInstance();
            value = decoder.decode(dis, null);
            obj.setZip(((String)value));
        }

        // OPTIONAL Field: country
        isnull = dis.readBoolean();
        // country and countryCode are independent fields, so either may be present without the
        // other.
        if(!isnull) {
            Decoder decoder = DefaultDecoder.getStringInstance();
            value = decoder.decode(dis, null);
            obj.setCountry(((String)value));
        }

        // OPTIONAL Field: countryCode
        isnull = dis.readBoolean();
        if(!isnull) {
            Decoder decoder = DefaultDecoder.getStringInstance();
            value = decoder.decode(dis, null);
            obj.setCountryCode(((String)value));
        }

        // OPTIONAL Field: phone
        isnull = dis.readBoolean();
        if(!isnull) {
            Decoder decoder = DefaultDecoder.getStringInstance();
            value = decoder.decode(dis, null);
            obj.setPhone(((String)value));
        }

        // OPTIONAL Field: information
        isnull = dis.readBoolean();
        if(!isnull) {
            Decoder decoder = DefaultDecoder.getStringInstance();
            value = decoder.decode(dis, null);
            obj.setInformation(((String)value));
        }

        // OPTIONAL Field: location
        isnull = dis.readBoolean();
        // location is the only nested type here; when its flag is false, CoordinatesDefaultDecoder
        // must consume all of the coordinates' bytes before this method returns.
        if(!isnull) {
            Decoder decoder = new CoordinatesDefaultDecoder();
            value = decoder.decode(dis, null);
            obj.setLocation(((Coordinates)value));
        }

        // AccountOrderDefaultDecoder uses this decoder for both the shipping and the billing
        // address, so a change to this layout changes both.
        return obj;
    }
}
