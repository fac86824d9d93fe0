/*
 * Sets up a walk over the files under a path by pushing a root node, marked selected and
 * unvisited, onto a stack. No node is current yet.
 */
package com.caldevia.siubl.aavfxa.pt.ho.stream;

import java.io.File;
import java.util.Stack;

/**
 * 文件操作类
 */
public class FileArchive extends ArchiveEntry {
    private Stack<FileNode> stack = new Stack<FileNode>();
    private FileNode current;
    public FileArchive(String path) {
        file = new File(path);
        stack.add(new FileNode(this, file, true));
        current = null;
    }
}
