/*
 * Serializes an Address record onto a binary stream, one field at a time in a fixed order that the
 * matching decoder must read back in the same order. Each optional field is written as a boolean
 * flag followed, only when the flag is false, by the field's own encoding. The flag is true for a
 * missing value, so a false flag means a value follows. Text fields go through the shared string
 * encoder, and the nested location record is handed to a coordinates encoder that writes onto the
 * same stream.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.Address;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Default Encoder Class for Address
 */
public class AddressDefaultEncoder implements Encoder
{

    /**
     * Expects an Address. Any other type fails the cast with ClassCastException, and a null data
     * fails on the first getter. Fields are written in the order type, addressId, name, address1,
     * address2, address3, county, city, state, zip, country, countryCode, phone, information,
     * location. Reordering, adding or removing a field here without the same change in the reader
     * shifts every later field on the wire.
     */
    public void encode(Object data, DataOutputStream dos) throws IOException
    {
        Address record = (Address)data;        

        
        // Reused for every field. It is only ever set to true, so it must be cleared again before
        // the next field is tested.
        boolean nullValue = false;
        
        // type
        if (record.getType() == null) nullValue = true;
        
        // For example, type "home" writes false and then the string for "home". A null addressId
        // that follows writes only true, with no value bytes.
        dos.writeBoolean(nullValue);
        
        if (!nullValue){
            // Only reached when the value is non-null, so the string encoder never sees a null
            // here.
            Encoder ienc = DefaultEncoder.getStringInstance();
            ienc.encode(record.getType(), dos);
        }
        
        // Without this reset, one null field would flag every following field as null and drop its
        // value even when present.
        nullValue = false;

        
        // addressId
        if (record.getAddressId() == null) nullValue = true;
        
        dos.writeBoolean(nullValue);
        
        if (!nullValue){
            Encoder ienc = DefaultEncoder.getStringInstance();
            ienc.encode(record.getAddressId(), dos);
        }
        
        nullValue = false;

        
        // name
        if (record.getName() == null) nullValue = true;
        
        dos.writeBoolean(nullValue);
        
        if (!nullValue){
            Encoder ienc = DefaultEncoder.getStringInstance();
            ienc.encode(record.getName(), dos);
        }
        
        nullValue = false;

        
        // address1
        if (record.getAddress1() == null) nullValue = true;
        
        dos.writeBoolean(nullValue);
        
        if (!nullValue){
            Encoder ienc = DefaultEncoder.getStringInstance();
            ienc.encode(record.getAddress1(), dos);
        }
        
        nullValue = false;

        
        // address2
        if (record.getAddress2() == null) nullValue = true;
        
        dos.writeBoolean(nullValue);
        
        if (!nullValue){
            Encoder ienc = DefaultEncoder.getStringInstance();
            ienc.encode(record.getAddress2(), dos);
        }
        
        nullValue = false;

        
        // address3
        if (record.getAddress3() == null) nullValue = true;
        
        dos.writeBoolean(nullValue);
        
        if (!nullValue){
            Encoder ienc = DefaultEncoder.getStringInstance();
            ienc.encode(record.getAddress3(), dos);
        }
        
        nullValue = false;

        
        // county
        if (record.getCounty() == null) nullValue = true;
        
        dos.writeBoolean(nullValue);
        
        if (!nullValue){
            Encoder ienc = DefaultEncoder.getStringInstance();
            ienc.encode(record.getCounty(), dos);
        }
        
        nullValue = false;

        
        // city
        if (record.getCity() == null) nullValue = true;
        
        dos.writeBoolean(nullValue);
        
        if (!nullValue){
            Encoder ienc = DefaultEncoder.getStringInstance();
            ienc.encode(record.getCity(), dos);
        }
        
        nullValue = false;

        
        // state
        if (record.getState() == null) nullValue = true;
        
        dos.writeBoolean(nullValue);
        
        if (!nullValue){
            Encoder ienc = DefaultEncoder.getStringInstance();
            ienc.encode(record.getState(), dos);
        }
        
        nullValue = false;

        
        // zip
        if (record.getZip() == null) nullValue = true;
        
        dos.writeBoolean(nullValue);
        
        if (!nullValue){
            Encoder ienc = DefaultEncoder.getStringInstance();
            ienc.encode(record.getZip(), dos);
        }
        
        nullValue = false;

        
        // country
        if (record.getCountry() == null) nullValue = true;
        
        dos.writeBoolean(nullValue);
        
        if (!nullValue){
            Encoder ienc = DefaultEncoder.getStringInstance();
            ienc.encode(record.getCountry(), dos);
        }
        
        nullValue = false;

        
        // countryCode
        if (record.getCountryCode() == null) nullValue = true;
        
        dos.writeBoolean(nullValue);
        
        if (!nullValue){
            Encoder ienc = DefaultEncoder.getStringInstance();
            ienc.encode(record.getCountryCode(), dos);
        }
        
        nullValue = false;

        
        // phone
        if (record.getPhone() == null) nullValue = true;
        
        dos.writeBoolean(nullValue);
        
        if (!nullValue){
            Encoder ienc = DefaultEncoder.getStringInstance();
            ienc.encode(record.getPhone(), dos);
        }
        
        nullValue = false;

        
        // information
        if (record.getInformation() == null) nullValue = true;
        
        dos.writeBoolean(nullValue);
        
        if (!nullValue){
            Encoder ienc = DefaultEncoder.getStringInstance();
            ienc.encode(record.getInformation(), dos);
        }
        
        // Last reset of the method, so that location is tested on its own value.
        nullValue = false;

        
        // location

        
        if (record.getLocation() == null) nullValue = true;
        
        dos.writeBoolean(nullValue);
        
        if (!nullValue){
            // The nested coordinates encoder writes its fields inline on the same stream, after
            // this field's false flag.
            Encoder ienc = new CoordinatesDefaultEncoder();
            ienc.encode(record.getLocation(), dos);
        }
    }
}
