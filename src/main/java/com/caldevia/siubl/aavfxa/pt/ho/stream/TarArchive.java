/*
 * Wraps a gzip-compressed tar stream for reading or writing. The InputStream and path constructors
 * put TarInputStream over GZIPInputStream, and the OutputStream constructor puts TarOutputStream
 * over GZIPOutputStream. Construction errors are swallowed, so the matching stream field stays
 * null when the source cannot be opened or is not valid gzip.
 */
package com.caldevia.siubl.aavfxa.pt.ho.stream;

import org.apache.tools.tar.TarInputStream;
import org.apache.tools.tar.TarOutputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * 压缩文件TarArchive
 */
public class TarArchive extends ArchiveEntry {
    private TarInputStream tarInput = null;
    private TarOutputStream tarOutput = null;

    public TarArchive(InputStream input) {
        // 将GzipInputStream的实例为参数传入TarInputStream
        try {
            tarInput = new TarInputStream(new GZIPInputStream(input));
        } catch (FileNotFoundException ex) {
        } catch (IOException ex) {
        }
    }

    public TarArchive(OutputStream output) {
        // 将GzipOutStream的实例为参数传入TarOutputStream
        try {
            tarOutput = new TarOutputStream(new GZIPOutputStream(output));
            // 长文件名模式
            tarOutput.setLongFileMode(TarOutputStream.LONGFILE_GNU);
        } catch (FileNotFoundException ex) {
        } catch (IOException ex) {
        }
    }

    private TarArchive(String path, boolean flag) {
        file = new File(path);
        // 初始化input对象
        FileInputStream fileInput = null;
        try {
            // GZIPInputStream包含在TarInputStream中，解压缩
            fileInput = new FileInputStream(file);
            tarInput = new TarInputStream(new GZIPInputStream(fileInput));
        } catch (FileNotFoundException ex) {
        } catch (IOException ex) {
            // 不是gzip文件时关闭已打开的文件
            try {
                // Only an IOException from GZIPInputStream reaches here, after fileInput was
                // opened, so it is non-null; closing it releases the file handle.
                fileInput.close();
            } catch (IOException closeEx) {
            }
        }
    }

    /**
     * 用指定的tar文件路径构造tar实例
     * @param path tar文件的路径
     */
    public TarArchive(String path) {
        this(path, false);
    }
}
