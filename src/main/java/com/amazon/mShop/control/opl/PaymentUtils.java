package com.amazon.mShop.control.opl;

import com.amazon.rio.j2me.client.services.mShop.CreditCardType;

import java.util.Calendar;

/**
 * Helper class with several commonly used payment related utility methods.
 */
public class PaymentUtils 
{
    // The months as two-digit strings
    public static final String[] EXPIRATION_DATE_MONTHS = { "01", "02", "03", "04", "05", "06",
                                                            "07", "08", "09", "10", "11", "12" };
    
    /**
     * The offered years are the current year plus 0 through 18, giving 19 entries.
     */
    private static final int EXPIRATION_DATE_NUMBER_OF_YEARS = 19;
    public static final Integer[] EXPIRATION_DATE_YEARS;

    /**
     * Today's month and year are read once when the class loads and are not refreshed later.
     */
    private static final int TODAYS_MONTH;
    private static final int TODAYS_YEAR;
    
    private static final int CREDIT_CARD_NUMBER_MIN_DIGIT_COUNT = 13;
    private static final int CREDIT_CARD_NUMBER_MAX_DIGIT_COUNT = 19;

    private static final int AT_DIRECT_DEBIT_BANK_CODE_DIGIT_COUNT = 8;
    private static final int AT_DIRECT_DEBIT_ACCOUNT_NUMBER_DIGIT_COUNT = 11;
    
    private static final int DE_DIRECT_DEBIT_BANK_CODE_DIGIT_COUNT = 8;
    private static final int DE_DIRECT_DEBIT_ACCOUNT_NUMBER_DIGIT_COUNT = 11;
    
    static
    {
        // Initialize expiry dates with a bit magic since months start with 0
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so March gives 2 - 0 + 1 = 3.
        TODAYS_MONTH = now.get(Calendar.MONTH) - Calendar.JANUARY + 1;
        TODAYS_YEAR = now.get(Calendar.YEAR);

        // set a plausible list of years
        EXPIRATION_DATE_YEARS = new Integer[EXPIRATION_DATE_NUMBER_OF_YEARS];
        for (int i = 0; i < EXPIRATION_DATE_NUMBER_OF_YEARS; ++i)
        {
            EXPIRATION_DATE_YEARS[i] = new Integer(TODAYS_YEAR + i);
        }
    }

    /**
     * Verifies a credit card number. Returns true if the given number passes
     * the Luhn test and has a plausible length, false otherwise.
     *
     * @param creditCardNumber
     * @return true if is a valid credit card number.
     */
    public static boolean isValidCreditCardNumber(String creditCardNumber)
    {
        // The length counts every character, so spaces or dashes pass this check but fail the
        // digit check below.
        int l = creditCardNumber.length();
        if (l < CREDIT_CARD_NUMBER_MIN_DIGIT_COUNT || l > CREDIT_CARD_NUMBER_MAX_DIGIT_COUNT)
        {
            return false;
        }

        // Validate card number with Luhn algorithm
        boolean isFirstDigit = false;
        int sum = 0;
        int num = 0;
        // The loop walks from the rightmost digit. Because the flag starts false, the rightmost
        // digit is added as is and every second digit to its left is doubled.
        for (int i = l - 1; i > -1; i--)
        {
            char c = creditCardNumber.charAt(i);
            if (c >= '0' && c <= '9')
            {
                num = c - '0';
            }
            else
            {
                return false;
            }
            if (isFirstDigit)
            {
                num *= 2;
                if (num > 9)
                {
                    // For a doubled digit of 10 to 18 this gives its digit sum, e.g. 7 * 2 = 14
                    // becomes 4 + 1 = 5.
                    num = (num % 10) + 1;
                }
            }
            isFirstDigit = !isFirstDigit;
            sum += num;
        }
        return (sum % 10 == 0) ? true : false;
    }

    /**
     * This only requires a non-empty string; there is no digit, length or Luhn check.
     */
    public static boolean isValidCardNumber(String cardNumber) {
        int l = cardNumber.length();
        if ((l > 0)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Verifies a bank account number. Returns true if the given number is numerical
     * and has a plausible length, false otherwise.
     *
     * @param bankAccountNumber
     * @return true if is a valid bank account number.
     */
    public static boolean isValidDirectDebitAccountNumber(String bankAccountNumber, String typeKey)
    {
        int l = bankAccountNumber.length();
        // Any type key other than "directDebitDE" gets the AT limit. There is only a maximum
        // length, so an empty string passes.
        int maximumCount = typeKey.equals("directDebitDE") ? DE_DIRECT_DEBIT_ACCOUNT_NUMBER_DIGIT_COUNT : 
                                                             AT_DIRECT_DEBIT_ACCOUNT_NUMBER_DIGIT_COUNT;
        
        if (l > maximumCount)
        {
            return false;
        }

        // Validate bank account number
        char c = 0;
        for (int i = l - 1; i > -1; i--)
        {
            c = bankAccountNumber.charAt(i);
            if (c >= '0' && c <= '9')
            {
                continue;
            }
            return false;
        }
        
        return true;
    }
    
    /**
     * Verifies a bank code. Returns true if the given code is numerical
     * and has a plausible length, false otherwise.
     *
     * @param bankCode
     * @return true if is a valid bank code
     */
    public static boolean isValidDirectDebitBankCode(String bankCode, String typeKey)
    {
        int l = bankCode.length();
        // As with account numbers, only a maximum length applies, so an empty code passes.
        int maximumCount = typeKey.equals("directDebitDE") ? DE_DIRECT_DEBIT_BANK_CODE_DIGIT_COUNT : 
                                                             AT_DIRECT_DEBIT_BANK_CODE_DIGIT_COUNT;
        
        if (l > maximumCount)
        {
            return false;
        }
        
        // Validate bank code
        for (int i = l - 1; i > -1; i--)
        {
            char c = bankCode.charAt(i);
            if (c >= '0' && c <= '9')
            {
                continue;
            }
            else
            {
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * Verifies that the credit card number is consistent with the type of credit
     * card. Checks VISA, Mastercard, American Express and Discover; other types
     * always match.
     *
     * @param creditcardNumber
     * @param creditCardType
     * @return true if the number matches the type of credit card
     */
    public static boolean creditCardNumberMatchesType(String creditcardNumber, CreditCardType creditCardType)
    {
        if (creditCardType == null) {
            // An unknown card type matches any number
            return true;
        }
        
        String typeKey = creditCardType.getTypeKey();

        // Only the first digit is checked: A0 needs 3, V0 and V4 need 4, M0 needs 5 and D0 needs
        // 6. Any other key accepts any number.
        if ("A0".equals(typeKey))
        {
            return creditcardNumber.startsWith("3");
        }
        else if (!"V0".equals(typeKey) && !"V4".equals(typeKey))
        {  
            if ("M0".equals(typeKey))
            {
                return creditcardNumber.startsWith("5");
            }
            else if ("D0".equals(typeKey))
            {
                return creditcardNumber.startsWith("6");
            }
            
            return true;
        }
        else {
            return creditcardNumber.startsWith("4");
        }

    }

    /**
     * Extracts the last four digits of a credit card number.
     *
     * @param creditCardNumber the card number
     * @return the last four digits of the passed credit card number
     *    prefixed with "***" if the number is longer than four
     *    characters, otherwise the number passed in
     */
    public static String creditCardNumberTail(String creditCardNumber)
    {
        // The leading "+" is a unary plus. For example, "1234567890" gives "***7890", and a number
        // of four characters or fewer is returned unchanged.
        return + 4 < creditCardNumber.length()
            ? "***"
                + creditCardNumber.substring(creditCardNumber.length() - 4)
            : creditCardNumber;
    }

    /**
     * Checks if the expiration date is in the past.
     * @param expirationMonth - month in which expiring (1..12)
     * @param expirationYear
     * @return true if the month lies before the current month
     */
    public static boolean isExpired(int expirationMonth, int expirationYear)
    {
        // A card stays valid through its expiration month, e.g. month 3 of the current year is not
        // expired during March.
        return expirationYear < TODAYS_YEAR
            || (expirationYear == TODAYS_YEAR && expirationMonth < TODAYS_MONTH);
    }
}
