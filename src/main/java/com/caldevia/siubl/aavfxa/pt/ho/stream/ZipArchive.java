/*
 * Opens the zip file at a path for sequential reading through ZipInputStream and keeps the File in
 * the inherited field. A missing file leaves zipInput null; other content only fails once entries
 * are read.
 */
package com.caldevia.siubl.aavfxa.pt.ho.stream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * 压缩文件 ZipArchive
 */
public class ZipArchive extends ArchiveEntry {
    private ZipOutputStream zipOutput = null;
    private ZipInputStream zipInput = null;
    private ZipArchive(String path, boolean flag) {
        file = new File(path);
        // 初始化input对象
        try {
            zipInput = new ZipInputStream(new FileInputStream(file));
        } catch (FileNotFoundException ex) {
        }
    }

    public ZipArchive(String path) {
        this(path, false);
    }
}
