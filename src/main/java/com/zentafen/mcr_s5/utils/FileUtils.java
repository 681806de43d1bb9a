/*
 * Renames an existing file so that spaces in its name become underscores.
 */
package com.zentafen.mcr_s5.utils;

import java.io.File;

public class FileUtils {
    /**
     * 重命名文件
     *
     * @param oldFilepath 完整目录路径
     * @param fileName   文件名
     * @return 返回重命名后文件目录完整路径
     */
    public static File ReName(String oldFilepath, String fileName) {
        // One leading dot is stripped, so directory "/a" with ".my file.txt" looks for "/a/my
        // file.txt" and becomes "/a/my_file.txt".
        if (fileName.startsWith(".")) fileName = fileName.substring(1);
        File olderFile = new File(oldFilepath + File.separator + fileName);
        if (olderFile.exists()) {
            String newFileName = olderFile.getName().replaceAll(" ",
                    "_");
            File newfile = new File(olderFile.getParent() + File.separator + newFileName);
            if (olderFile.renameTo(newfile)) {
                System.out.println("重命名成功！" + newfile.getName());
            } else {
                System.out.println("重命名失败！新文件名已存在");
            }
            // The new path is returned even if renameTo fails; a missing file returns the path
            // that was checked.
            return newfile;
        } else {
            System.out.println("重命名文件不存在！");
        }
        return olderFile;
    }
}
