/*
 * Converts between Date, Timestamp and BigDecimal numbers in YYYYMMDD or YYYYMM form, and works
 * out the fiscal year (nendo), which starts in April. The BigDecimal overload of getNendo parses
 * its input into a Date and passes it to the Date overload, so both overloads use the same April
 * rule.
 */
package coop.kyushu.common.util;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日付に関するユーティリティクラス
 *
 */
public class DateUtil {

    /**
     * 日付をYYYYMMDDの形式のBigDecimalで比較する
     *
     * @param from YYYYMMDD形式の日付のBigDecimal
     * @param to YYYYMMDD形式の日付のBigDecimal
     *
     * @return fromとtoが同じなら0、fromが新しければ-1、toが新しければ1を返す
     */
    public static int compareDate(BigDecimal from, BigDecimal to) {
        // BigDecimal.compareTo compares by numeric value and returns only -1, 0 or 1, so from
        // 20240102 with to 20240101 gives -1.
        return to.compareTo(from);
    }

    /**
     * 年度を返す
     *
     * @param date 日付
     *
     * @return 年度
     */
    public static BigDecimal getNendo(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.MONTH counts from zero and APRIL is 3, so January to March belong to the
        // previous year: 2024-03-31 gives 2023 and 2024-04-01 gives 2024.
        if(cal.get(Calendar.MONTH) < Calendar.APRIL) {
            return BigDecimal.valueOf(cal.get(Calendar.YEAR) - 1);
        } else {
            return BigDecimal.valueOf(cal.get(Calendar.YEAR));
        }
    }

    /**
     * 年度を返す
     *
     * @param yyyymm YYYYMM形式の日付のBigDecimal
     *
     * @return 年度
     */
    public static BigDecimal getNendo(BigDecimal yyyymm) {
        Date date = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMM");
        try {
            // For 202403 this parses to 2024-03-01, and the Date overload turns that into fiscal
            // year 2023.
            date = dateFormat.parse(yyyymm.toString());
        } catch (ParseException e) {
            // The checked ParseException is wrapped here, so callers need no throws clause; toDate
            // does not wrap it.
            throw new IllegalArgumentException(e);
        }
        return getNendo(date);
    }

    /**
     * 現在時刻をtimestamp型で取得する
     *
     * @return 現在時刻
     */
    public static Timestamp getCurrentTimestamp() {
        return new Timestamp(System.currentTimeMillis());
    }

    /**
     * 現在時刻をDate型で取得する
     *
     * @return 現在時刻
     */
    public static Date getCurrentDate() {
        return new Date();
    }

    /**
     * DateをBigDecimal型に変換する。
     *
     * @param date 日付
     *
     * @return YYYYMMDD形式のBigDecimal
     */
    public static BigDecimal toBigDecimal(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

        String str = sdf.format(date);

        // For example, 2024-04-01 becomes 20240401.
        return new BigDecimal(str);
    }

    /**
     * BigDecimalをDate型に変換する。
     *
     * @param decimalDate YYYYMMDD形式のBigDecimal
     * @throws ParseException
     *
     * @return Date
     */
    public static Date toDate(BigDecimal decimalDate) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

        return sdf.parse(decimalDate.toString());
    }
}
