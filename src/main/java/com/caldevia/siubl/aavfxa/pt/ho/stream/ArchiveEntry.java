/*
 * Abstract base for the archive types, keeping the File they operate on.
 */
package com.caldevia.siubl.aavfxa.pt.ho.stream;

import java.io.File;

/**
 * 压缩文件项
 */
public abstract class ArchiveEntry implements Named {
    protected File file = null;
}
