/*
 * Matches a card number against a fixed table of six-digit prefixes, where each row gives a
 * prefix, a bank name constant and a type letter. The constructor does the whole lookup once and
 * stores the result, and the getters only read it. Whitespace is stripped from the number first,
 * and the first matching row in table order wins.
 */
package com.common.lib.utils;

/**
 * Tells the bank and the card type from a card number's issuer prefix (BIN). The table holds
 * common prefixes of the banks the wallet offers; an unknown prefix gives an empty bank name and
 * a null type.
 */
public class BankInfoUtil {

    public enum BankCardTypeEnum {
        DEPOSIT_CARD, CREDIT_CARD
    }

    /**
     * These are the names getBankName returns; every table row reuses one of these constants.
     */
    private static final String ICBC = "中国工商银行";
    private static final String CCB = "中国建设银行";
    private static final String ABC = "中国农业银行";
    private static final String PSBC = "中国邮政储蓄银行";
    private static final String BOCOM = "中国交通银行";
    private static final String PINGAN = "中国平安银行";

    /**
     * prefix, bank, 'D' for a deposit (debit) card or 'C' for a credit card
     */
    private static final Object[][] BINS = {
            {"622202", ICBC, 'D'}, {"622203", ICBC, 'D'}, {"622208", ICBC, 'D'}, {"621225", ICBC, 'D'},
            {"621226", ICBC, 'D'}, {"621288", ICBC, 'D'}, {"621558", ICBC, 'D'}, {"621559", ICBC, 'D'},
            {"622200", ICBC, 'D'}, {"955880", ICBC, 'D'}, {"625330", ICBC, 'C'}, {"625331", ICBC, 'C'},
            {"625332", ICBC, 'C'}, {"622230", ICBC, 'C'}, {"622235", ICBC, 'C'}, {"427020", ICBC, 'C'},
            {"621700", CCB, 'D'}, {"622700", CCB, 'D'}, {"436742", CCB, 'D'}, {"622280", CCB, 'D'},
            {"621081", CCB, 'D'}, {"621466", CCB, 'D'}, {"621467", CCB, 'D'}, {"621499", CCB, 'D'},
            {"622676", CCB, 'C'}, {"622677", CCB, 'C'}, {"622678", CCB, 'C'}, {"436728", CCB, 'C'},
            {"622166", CCB, 'C'}, {"622168", CCB, 'C'}, {"628266", CCB, 'C'}, {"625362", CCB, 'C'},
            {"622848", ABC, 'D'}, {"622845", ABC, 'D'}, {"622846", ABC, 'D'}, {"622847", ABC, 'D'},
            {"622849", ABC, 'D'}, {"622821", ABC, 'D'}, {"622822", ABC, 'D'}, {"622823", ABC, 'D'},
            {"622836", ABC, 'C'}, {"622837", ABC, 'C'}, {"628268", ABC, 'C'}, {"625996", ABC, 'C'},
            {"621799", PSBC, 'D'}, {"622188", PSBC, 'D'}, {"621096", PSBC, 'D'}, {"621098", PSBC, 'D'},
            {"620062", PSBC, 'D'}, {"621095", PSBC, 'D'}, {"625919", PSBC, 'C'}, {"628310", PSBC, 'C'},
            {"622260", BOCOM, 'D'}, {"622262", BOCOM, 'D'}, {"405512", BOCOM, 'D'}, {"601428", BOCOM, 'D'},
            {"622258", BOCOM, 'D'}, {"622250", BOCOM, 'C'}, {"622251", BOCOM, 'C'}, {"622252", BOCOM, 'C'},
            {"622253", BOCOM, 'C'}, {"628216", BOCOM, 'C'}, {"628218", BOCOM, 'C'},
            {"622155", PINGAN, 'D'}, {"622156", PINGAN, 'D'}, {"621626", PINGAN, 'D'}, {"623058", PINGAN, 'D'},
            {"602907", PINGAN, 'D'}, {"622986", PINGAN, 'D'}, {"628262", PINGAN, 'C'}, {"625360", PINGAN, 'C'},
    };

    /**
     * Stays empty when no row matches; mCardType then stays null.
     */
    private String mBankName = "";
    private BankCardTypeEnum mCardType;

    public BankInfoUtil(String cardNo) {
        // A null number is treated as empty and matches nothing; whitespace is removed anywhere in
        // the number, so "1234 5678" is matched as "12345678".
        String number = cardNo == null ? "" : cardNo.replaceAll("\\s", "");
        for (Object[] bin : BINS) {
            // Only the leading digits count, so a number shorter than six digits matches no row.
            if (number.startsWith((String) bin[0])) {
                mBankName = (String) bin[1];
                // Any letter other than 'C' counts as a deposit card.
                mCardType = (Character) bin[2] == 'C' ? BankCardTypeEnum.CREDIT_CARD : BankCardTypeEnum.DEPOSIT_CARD;
                break;
            }
        }
    }

    public String getBankName() {
        return mBankName;
    }

    /**
     * Null when the number matched no prefix.
     */
    public BankCardTypeEnum getCardType() {
        return mCardType;
    }
}
