package coop.kyushu.common.util;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * JavaBeanに関するユーティリティクラス
 *
 */
public class BeanUtil {

    /**
     * 定数
     */
    private static final String EMPTY = "";
    private static final String ZERO = "0";

    /**
     * JavaBeanのvalueに保存されている値をMapへ変換します
     *
     * @param bean JavaBean
     * @return JavaBeanを変換したMap
     */
    public static Map<String, Object> toMap(Object bean){
        Map<String, Object> map;
        try {
            map = PropertyUtils.describe(bean);
        } catch (Exception e) {
            e.printStackTrace();
            map = new Hashtable<>();
        }

        return map;
    }

    /**
     * 指定したObjectを文字列に変換します。
     * Nullの場合には、第２引数の文字列を返します
     *
     * @param o Object
     * @param nulldefault Objectがnullの場合に返す値
     * @return 変換後文字列
     */
    public static String toStringOrDefault(Object o, String nulldefault) {
        if(o == null)
            return nulldefault;
        else
            return o.toString();
    }

    /**
     * 指定したStringを文字列に変換します。
     * Nullの場合には空文字を返します
     *
     * @param s 文字列
     * @return 変換後文字列
     */
    public static String toString(String s) {
        return toStringOrDefault(s, EMPTY);
    }

    /**
     * 指定したBigDecimalを文字列に変換します。
     * Nullの場合には空文字を返します
     *
     * @param b BigDecimal
     * @return 変換後文字列
     */
    public static String toString(BigDecimal b) {
        return toStringOrDefault(b, EMPTY);
    }

    /**
     * 指定したBigDecimalを文字列に変換します。
     * Nullの場合には"0"を返します
     *
     * @param b BigDecimal
     * @return 変換後文字列
     */
    public static String toStringOrZero(BigDecimal b) {
        return toStringOrDefault(b, ZERO);
    }

    /**
     * 指定したDateを文字列に変換します。
     * Nullの場合には空文字を返します<br>
     * 日付形式はyyyy/MM/ddです
     *
     * @param d 日付
     * @return 変換後文字列
     */
    public static String toString(Date d) {
        return toString(d, "yyyy/MM/dd");
    }

    /**
     * 指定したDateを文字列に変換します。
     * Nullの場合には空文字を返します。<br>
     * 日付形式は第２引数で指定します
     *
     * @param d Date
     * @param format 日付形式
     * @return 変換後文字列
     */
    public static String toString(Date d, String format) {

        if(d == null)
            return EMPTY;

        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(d);
    }

    /**
     * 指定したTimestampを文字列に変換します。
     * Nullの場合には空文字を返します<br>
     * 日付形式はyyyy/MM/dd HH:mm:ss.SSSです
     *
     * @param t Timestamp
     * @return 変換後文字列
     */
    public static String toString(Timestamp t) {
        return toString(t, "yyyy/MM/dd HH:mm:ss.SSS");
    }

    /**
     * 指定したTimestampを文字列に変換します。
     * Nullの場合には空文字を返します<br>
     * 日付形式は第２引数で指定します
     *
     * @param t Timestamp
     * @param format 日付形式
     * @return 変換後文字列
     */
    public static String toString(Timestamp t, String format) {
        if(t == null)
            return EMPTY;

        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(t);
    }
}
