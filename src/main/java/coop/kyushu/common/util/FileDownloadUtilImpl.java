/*
 * Streams a file from the server filesystem to the current HTTP response as an attachment, and can
 * delete the file afterwards. The bean is request-scoped, so the injected response belongs to the
 * request being served.
 */
package coop.kyushu.common.util;

import java.io.File;
import java.io.FileInputStream;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.FileCopyUtils;
import org.springframework.web.context.annotation.RequestScope;

/**
 * ファイルダウンロード共通機能
 *
 */
@Component
@RequestScope
public class FileDownloadUtilImpl implements FileDownloadUtil {

    /**
     * レスポンス
     */
    @Autowired
    private HttpServletResponse response;

    /**
     * {@inheritDoc}
     */
    @Override
    public void downloadAndDelete(String serverFilePath, String downloadFileName) {

        download(serverFilePath, downloadFileName);

        // ダウンロード終了後、サーバ上のファイルを削除する
        File downloadFile = new File(serverFilePath);
        // This runs only if download did not throw, and the boolean result of delete is ignored.
        downloadFile.delete();

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void download(String serverFilePath, String downloadFileName) {
        File downloadFile = new File(serverFilePath);
        response.setContentType("application/octet-stream");
        // filename* carries the name returned by FileDownloadUtil.encodeFileName, so the browser
        // sees downloadFileName rather than the server path.
        response.setHeader("Content-Disposition", "attachment; filename*=\"" + FileDownloadUtil.encodeFileName(downloadFileName) + "\"");
        response.setContentLength((int)downloadFile.length());
        try {
            // FileCopyUtils.copy closes both streams when it finishes. Any failure here, including
            // a missing file, is rethrown as an unchecked exception.
            FileCopyUtils.copy(new FileInputStream(downloadFile), response.getOutputStream());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
