package coop.kyushu.common.util;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * CSVファイル出力ユーティリティクラス
 *
 */
public class CsvUtil {

    /**
     * デフォルトの文字区切り文字。データ中のエスケープ判定にも使う
     */
    private static final String DEFAULT_CHAR_SEPALATOR = "\"";

    /**
     * 項目の区切り文字
     */
    private static final String DEFAULT_ITEM_SEPALATOR = ",";

    /**
     * 改行文字
     */
    private static final String DEFAULT_LINE_SEPALATOR = "\r\n";

    /**
     * データ中のDEFAULT_CHAR_SEPALATORをエスケープする際に前に付与する文字
     */
    private static final String ESCAPE_CHAR = "\"";

    /**
     * デフォルトの文字コード
     */
    private static final String DEFAULT_ENCODE = "UTF-8";

    /**
     * ファイル拡張子
     */
    private static final String FILE_EXTEMSION = ".csv";

    /**
     * CSV作成<br/>
     *
     * @param folderPath 作成先フォルダパス
     * @param id ファイル名の先頭文字列用
     * @param chohyoId ファイル名中の帳票ID
     * @param dataList 表データ。１レコードに対するデータを１リストとしたリストデータ。
     *
     * @return 作成したCSVのパス
     * @throws RuntimeException CSV作成例外
     */
    public static String createCsv(String folderPath, String id, String chohyoId, List<List<String>> dataList) throws RuntimeException {
        String csvFilePath = null;
        try {
            csvFilePath = createCsv(folderPath, id, chohyoId, dataList, false, DEFAULT_CHAR_SEPALATOR, DEFAULT_ITEM_SEPALATOR, DEFAULT_LINE_SEPALATOR);
         } catch (Exception e) {
             throw new RuntimeException(e);
         }
        return csvFilePath;
    }


    /**
     * CSV作成<br/>
     *
     * @param folderPath 作成先フォルダパス
     * @param id ファイル名の先頭文字列用
     * @param chohyoId ファイル名中の帳票ID
     * @param dataList 表データ。１レコードに対するデータを１リストとしたリストデータ。
     * @param encode 文字エンコード
     *
     * @return 作成したCSVのパス
     * @throws RuntimeException CSV作成例外
     */
    public static String createCsv(String folderPath, String id, String chohyoId, List<List<String>> dataList, String encode) throws RuntimeException {
        String csvFilePath = null;
        try {
            csvFilePath = createCsv(folderPath, id, chohyoId, dataList, false, DEFAULT_CHAR_SEPALATOR, DEFAULT_ITEM_SEPALATOR, DEFAULT_LINE_SEPALATOR, encode);
         } catch (Exception e) {
             throw new RuntimeException(e);
         }
        return csvFilePath;
    }


    /**
     * CSV作成<br/>
     *
     * @param folderPath 作成先フォルダパス
     * @param id ファイル名の先頭文字列用
     * @param chohyoId ファイル名中の帳票ID
     * @param dataList 表データ。１レコードに対するデータを１リストとしたリストデータ。
     * @param bomFlg　BOM付与フラグ
     *
     * @return 作成したCSVのパス
     * @throws RuntimeException CSV作成例外
     */
    public static String createCsv(String folderPath, String id, String chohyoId, List<List<String>> dataList, Boolean bomFlg) throws RuntimeException {
        String csvFilePath = null;
        try {
            csvFilePath = createCsv(folderPath, id, chohyoId, dataList, bomFlg, DEFAULT_CHAR_SEPALATOR, DEFAULT_ITEM_SEPALATOR, DEFAULT_LINE_SEPALATOR);
         } catch (Exception e) {
             throw new RuntimeException(e);
         }
        return csvFilePath;
    }


    /**
     * CSV作成<br/>
     *
     * @param folderPath 作成先フォルダパス
     * @param id ファイル名の先頭文字列用
     * @param chohyoId ファイル名中の帳票ID
     * @param dataList 表データ。１レコードに対するデータを１リストとしたリストデータ。
     * @param bomFlg　BOM付与フラグ
     * @param encode 文字エンコード
     *
     * @return 作成したCSVのパス
     * @throws RuntimeException CSV作成例外
     */
    public static String createCsv(String folderPath, String id, String chohyoId, List<List<String>> dataList, Boolean bomFlg, String encode) throws RuntimeException {
        String csvFilePath = null;
        try {
            csvFilePath = createCsv(folderPath, id, chohyoId, dataList, bomFlg, DEFAULT_CHAR_SEPALATOR, DEFAULT_ITEM_SEPALATOR, DEFAULT_LINE_SEPALATOR, encode);
         } catch (Exception e) {
             throw new RuntimeException(e);
         }
        return csvFilePath;
    }


    /**
     * CSV作成<br/>
     *
     * @param folderPath 作成先フォルダパス
     * @param id ファイル名の先頭文字列用
     * @param chohyoId ファイル名中の帳票ID
     * @param dataList 表データ。１レコードに対するデータを１リストとしたリストデータ。
     * @param bomFlg　BOM付与フラグ
     * @param charSepalator 文字区切り文字
     * @param itemSepalator 項目の区切り文字
     * @param lineSepalator 改行文字
     *
     * @return 作成したCSVのパス
     * @throws RuntimeException CSV作成例外
     */
    public static String createCsv(String folderPath, String id, String chohyoId, List<List<String>> dataList, Boolean bomFlg, String charSepalator, String itemSepalator, String lineSepalator) throws RuntimeException {
        String csvFilePath = null;
        try {
            Timestamp timestamp = new Timestamp(System.currentTimeMillis());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");            // ファイル名用タイムスタンプ
            String timeStr = sdf.format(timestamp);
            csvFilePath = folderPath + id + "_" + timeStr + "_" + chohyoId + FILE_EXTEMSION;
            createCsvExec(csvFilePath, dataList, bomFlg, charSepalator, itemSepalator, lineSepalator, DEFAULT_ENCODE);
         } catch (Exception e) {
             throw new RuntimeException(e);
         }
        return csvFilePath;
    }


    /**
     * CSV作成<br/>
     *
     * @param folderPath 作成先フォルダパス
     * @param id ファイル名の先頭文字列用
     * @param chohyoId ファイル名中の帳票ID
     * @param dataList 表データ。１レコードに対するデータを１リストとしたリストデータ。
     * @param bomFlg　BOM付与フラグ
     * @param charSepalator 文字区切り文字
     * @param itemSepalator 項目の区切り文字
     * @param lineSepalator 改行文字
     * @param encode 文字エンコード
     * @return 作成したCSVのパス
     * @throws RuntimeException CSV作成例外
     */
    public static String createCsv(String folderPath, String id, String chohyoId, List<List<String>> dataList, Boolean bomFlg, String charSepalator, String itemSepalator, String lineSepalator, String encode) throws RuntimeException {
        String csvFilePath = null;
        try {
            Timestamp timestamp = new Timestamp(System.currentTimeMillis());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");            // ファイル名用タイムスタンプ
            String timeStr = sdf.format(timestamp);
            csvFilePath = folderPath + id + "_" + timeStr + "_" + chohyoId + FILE_EXTEMSION;
            createCsvExec(csvFilePath, dataList, bomFlg, charSepalator, itemSepalator, lineSepalator, encode);
         } catch (Exception e) {
             throw new RuntimeException(e);
         }
        return csvFilePath;
    }


    /**
     * CSV作成<br/>
     *
     * @param folderPath 作成先フォルダパス
     * @param fileName ファイル名
     * @param dataList 表データ。１レコードに対するデータを１リストとしたリストデータ。
     * @param bomFlg　BOM付与フラグ
     *
     * @return 作成したCSVのパス
     * @throws RuntimeException CSV作成例外
     */
    public static String createCsv(String folderPath, String fileName, List<List<String>> dataList, Boolean bomFlg) throws RuntimeException {
        String csvFilePath = folderPath + fileName;
        try {
            createCsvExec(csvFilePath, dataList, bomFlg, DEFAULT_CHAR_SEPALATOR, DEFAULT_ITEM_SEPALATOR, DEFAULT_LINE_SEPALATOR, DEFAULT_ENCODE);
         } catch (Exception e) {
             throw new RuntimeException(e);
         }
        return csvFilePath;
    }


    /**
     * CSV作成<br/>
     *
     * @param folderPath 作成先フォルダパス
     * @param fileName ファイル名
     * @param dataList 表データ。１レコードに対するデータを１リストとしたリストデータ。
     * @param bomFlg　BOM付与フラグ
     * @param encode 文字エンコード
     *
     * @return 作成したCSVのパス
     * @throws RuntimeException CSV作成例外
     */
    public static String createCsv(String folderPath, String fileName, List<List<String>> dataList, Boolean bomFlg, String encode) throws RuntimeException {
        String csvFilePath = folderPath + fileName;
        try {
            createCsvExec(csvFilePath, dataList, bomFlg, DEFAULT_CHAR_SEPALATOR, DEFAULT_ITEM_SEPALATOR, DEFAULT_LINE_SEPALATOR, encode);
         } catch (Exception e) {
             throw new RuntimeException(e);
         }
        return csvFilePath;
    }


    /**
     * 指定パスにCSVファイルを書き出す
     *
     * @param filePath 出力先ファイルパス
     * @param dataList 表データ
     * @param bomFlg BOM付与フラグ
     * @param charSepalator 文字区切り文字
     * @param itemSepalator 項目の区切り文字
     * @param lineSepalator 改行文字
     * @param encode 文字エンコード
     *
     * @throws RuntimeException CSV作成例外
     */
    private static void createCsvExec(String filePath, List<List<String>> dataList, Boolean bomFlg, String charSepalator, String itemSepalator, String lineSepalator, String encode) throws RuntimeException {

        FileOutputStream fileOutputStream = null;
        OutputStreamWriter outputStreamWriter = null;
        BufferedWriter bufferedWriter = null;
        PrintWriter printWriter = null;

        try {
            fileOutputStream = new FileOutputStream(filePath);
            outputStreamWriter = new OutputStreamWriter(fileOutputStream, encode);
            bufferedWriter = new BufferedWriter(outputStreamWriter);
            printWriter = new PrintWriter(bufferedWriter);

            // ＢＯＭ付与フラグがＯＮの場合
            if (bomFlg) {
                fileOutputStream.write(0xef);
                fileOutputStream.write(0xbb);
                fileOutputStream.write(0xbf);
            }

            for(List<String> list : dataList){
                for(int i = 0 ; i < list.size() ; i++){
                    String itemStr = list.get(i);

                    // charSepalatorがエスケープ文字の場合は、データ中のcharSepalatorをエスケープする
                    if (DEFAULT_CHAR_SEPALATOR.equals(charSepalator)) {
                        if(itemStr != null){
                            itemStr = itemStr.replace(DEFAULT_CHAR_SEPALATOR, ESCAPE_CHAR + DEFAULT_CHAR_SEPALATOR);
                        }
                    }

                    printWriter.print(charSepalator);
                    printWriter.print(itemStr == null ? "" : itemStr);
                    printWriter.print(charSepalator);
                    if(i+1 < list.size())
                        printWriter.print(itemSepalator);
                }
                printWriter.print(lineSepalator);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            try {
                if (printWriter != null) printWriter.close();
                if (bufferedWriter != null) bufferedWriter.close();
                if (outputStreamWriter != null) outputStreamWriter.close();
                if (fileOutputStream != null) fileOutputStream.close();
            } catch (Exception e) {
                  throw new RuntimeException(e);
            }
        }
    }
}
