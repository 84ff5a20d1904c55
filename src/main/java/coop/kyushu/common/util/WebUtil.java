/*
 * Renders request parameters or the JSON body, session attributes and headers as single-line text
 * for logging, and also parses query strings and extracts upload file names. In request output,
 * values whose names are in ngWords are blanked; sessionToString formats each attribute through
 * objectToString.
 */
package coop.kyushu.common.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.springframework.web.multipart.MultipartFile;

/**
 * HTTPに関するユーティリティクラス
 *
 */
public final class WebUtil {

    /** パラメータ、セッションのNGワードのリスト */
    private static final Set<String> ngWords = new HashSet<String>();

    static {
        // Names are matched exactly and case-sensitively, both as form parameter names and as JSON
        // keys in the body regex.
        ngWords.add("password");
        ngWords.add("currentPassWord");
        ngWords.add("newPassWord");
        ngWords.add("confPassWord");
    }

    /**
     * リクエストパラメータをテキスト形式で取得する
     *
     * @param request HTTPリクエスト
     * @return リクエストパラメータのテキストデータ（全パラメータ）
     */
    public static String requestToString(HttpServletRequest request) {
        final StringBuilder sb = new StringBuilder();
        sb.append("Request : [");
        // JSON形式の場合
        if(request.getContentType() != null && request.getContentType().contains("application/json")) {
            try {
                // Reading here consumes the request body, so later code that reads the body finds
                // nothing left.
                BufferedReader reader = request.getReader();
                String line = null;
                // ここで受け取ったstringにセンシティブな情報が残っている場合には漏れる可能性があるので取り扱い注意
                while ((line = reader.readLine()) != null){
                    // 指定されたパラメータの値を空にする(レスポンスを整形しない場合)
                    for (String word : ngWords) {
                        // このregexは完全ではないので、整形されたJSON等には対処できない
                        line = line.replaceAll("\"" + word + "\":\".*?(\",\"|\"}$)", "\"" + word + "\":\"$1");
                    }
                    // By this point the regex has emptied masked values:
                    // {"id":"a","password":"s","x":"y"} becomes {"id":"a","password":"","x":"y"},
                    // and a final {"password":"s"} becomes {"password":""}, because the lazy match
                    // stops at the first "," or at a closing brace at the end of the line.
                    sb.append(line);
                }
            } catch (IOException | IllegalStateException e) {
                // 読み込めない場合（読込済みの場合を含む）は本文を出力しない
            }
        } else {
            Enumeration<?> e = request.getParameterNames();
            while(e.hasMoreElements()) {
                String name = (String) e.nextElement();
                // 指定されたパラメータの値は出力しない
                if(ngWords.contains(name)) {
                    sb.append(name);
                    // The name is still logged, so the parameter's presence stays visible; only
                    // its value is dropped.
                    sb.append("=,");
                } else {
                    sb.append(name);
                    sb.append('=');
                    // getParameter returns only the first value of a parameter that has several.
                    sb.append(request.getParameter(name));
                    sb.append(',');
                }
            }
            // 末尾カンマ除去
            int lastindex = sb.length() - 1;
            // With no parameters the last character is '[', so nothing is cut and the output is
            // "Request : []". The JSON branch needs no trimming because it adds no commas.
            if (sb.charAt(lastindex) == ',') {
                sb.setLength(lastindex);
            }
        }
        sb.append(']');
        return sb.toString();
    }

    /**
     * セッション情報をテキストデータで取得します
     *
     * @param request HTTPリクエスト
     * @return セッション情報のテキストデータ（全パラメータ）
     */
    public static String sessionToString(HttpServletRequest request) {
        final HttpSession session = request.getSession(false);
        if(session == null) {
            // Passing false stops logging from creating a session as a side effect.
            return "Session is null!";
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("Session : [");
        Enumeration<?> e = session.getAttributeNames();
        while(e.hasMoreElements()) {
            String name = (String) e.nextElement();
            sb.append(name);
            sb.append('=');
            // A null attribute value makes objectToString return null, which StringBuilder appends
            // as "null".
            sb.append(objectToString(session.getAttribute(name)));
            sb.append(',');
        }
        // 末尾カンマ除去
        int lastindex = sb.length() - 1;
        if (sb.charAt(lastindex) == ',') {
            sb.setLength(lastindex);
        }

        sb.append(']');
        return sb.toString();
    }

    /**
     * ヘッダ情報をテキストデータで取得します
     *
     * @param request HTTPリクエスト
     * @return ヘッダ情報のテキストデータ（全パラメータ）
     */
    public static String headerToString(HttpServletRequest request) {
        StringBuilder sb = null;
        try {
            sb = new StringBuilder();
            sb.append("Header  : [");
            Enumeration<?> e = request.getHeaderNames();
            while(e.hasMoreElements()) {
                String name = (String) e.nextElement();
                sb.append(name);
                sb.append(": ");
                Enumeration<?> e2 = request.getHeaders(name);
                while(e2.hasMoreElements()) {
                    String val = (String) e2.nextElement();
                    sb.append(val);
                    // Every value is followed by ';' and nothing else separates headers, so the
                    // output looks like "Header  : [host: h;accept: a;b;]".
                    sb.append(';');
                }
            }
            sb.append(']');
        } catch (Exception e) {
            // 例外はヘッダ取得不可として対応
            sb = new StringBuilder();
            // Any partial output is discarded, so the log shows one fixed message.
            sb.append("It can not be accessed in the header.");
        }
        return sb.toString();
    }

    /**
     * クエリ文字列をMapに変換します
     *
     * @param query HTTPリクエストのQUERYパラメータ
     * @return Mapに変換したQUERY
     */
    public static Map<String, String> getQueryMap(String query) {
        String[] params = query.split("&");
        Map<String, String> map = new HashMap<>();
        for (String param : params) {
            // 値が空のパラメータは空文字として扱う
            String[] splitted = param.split("=", 2);
            // The split limit of 2 keeps any later '=' in the value, so "a=1&b&c=x=y" gives a=1,
            // b="" and c=x=y. Values are not URL-decoded, a repeated key keeps its last value, and
            // an empty query gives one entry with an empty key.
            map.put(splitted[0], splitted.length > 1 ? splitted[1] : "");
        }
        return map;
    }

    /**
     * 指定したオブジェクトの内容をリフレクションにより文字列に変換します
     *
     * @param objectInfo 文字列化したいオブジェクト
     * @return オブジェクトの内容を文字列にしたもの
     */
    public static String objectToString(Object objectInfo) {
        // Null returns null; Strings, Maps and Lists get a type prefix before their own text; any
        // other object is listed field by field through reflection, as ClassName[field=value,...].
        if(objectInfo == null) return null;
        // 基本クラスや基本インターフェイスの場合はメンバが無いか途中でnullになり不毛なのでマニュアルで対応
        if(objectInfo instanceof String) {
            return "String[" + objectInfo + "]";
        }
        if(objectInfo instanceof Map) {
            return "Map" + objectInfo.toString();
        }
        if(objectInfo instanceof List) {
            return "List" + objectInfo.toString();
        }
        // ReflectionToStringBuilder(リフレクションヘルパークラス)のSHORT_PREFIX_STYLE
        // ログですっきり見えるように整形してくれる
        return ReflectionToStringBuilder.toString(objectInfo, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    /**
     * アップロードファイルからファイル名を取得
     *
     * @param file アップロードファイル(file)
     * @return ファイル名
     */
    public static String getFileName(MultipartFile file) {
        if(file == null) return null;

        // Everything up to the last backslash is dropped, so a full client path such as
        // C:\dir\a.csv gives a.csv. With no backslash, lastIndexOf returns -1 and the whole name
        // is kept.
        String path = file.getOriginalFilename();
        // ファイル名だけ取り出し
        return path.substring(path.lastIndexOf("\\") + 1);
    }

}
