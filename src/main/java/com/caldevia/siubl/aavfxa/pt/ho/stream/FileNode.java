package com.caldevia.siubl.aavfxa.pt.ho.stream;

import java.io.File;

/**
 * * 文件树的节点
 * * 目录选择标记机制
 */
class FileNode implements Closeable2 {

    /** 指向根结点的指针 */
    final FileArchive owner;
    /** 文件指针 */
    public File file;
    /** 遍历标志 */
    public boolean visited;
    /** 选择标志 */
    public boolean selected;

    /**
     * 构造函数
     * @param owner 指向根结点的指针
     * @param file 文件指针
     * @param select 未使用，选择标志总为true
     */
    public FileNode(FileArchive owner, File file, boolean select) {
        this.owner = owner;
        this.file = file;
        this.visited = false;
        this.selected = true;
    }
}
