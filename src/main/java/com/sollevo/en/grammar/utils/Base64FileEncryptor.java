/*
 * Converts files in place between raw bytes and Base64 text using Android's Base64 codec. Decoding
 * reads the whole file as a UTF-8 string, decodes it, writes a sibling .tmp file and renames it
 * over the original; the timeout variant runs the same work on a one-thread executor and waits at
 * most 3 seconds. Encoding chooses by size: files up to 5 MB are encoded in memory and rewritten
 * directly, larger ones are streamed in chunks into a .tmp file. The Simple variants overwrite the
 * file directly without a temp file.
 */
package com.sollevo.en.grammar.utils;

import android.util.Base64;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Base64 文件加密解密工具类，支持原地加密解密操作
 */
public class Base64FileEncryptor {

    // 缓冲区和内存限制常量
    private static final int BUFFER_SIZE = 64 * 1024;           // 64KB 缓冲区大小
    /**
     * Compared with file.length(): 5,242,880 bytes or fewer, inclusive, goes to encryptSmallFile.
     */
    private static final int MAX_MEMORY_FILE_SIZE = 5 * 1024 * 1024;    // 5MB 内存文件大小限制

    /**
     * 原地对文件进行 Base64 解码（带超时保护）
     * 使用临时文件处理，防止失败时数据损坏
     *
     * @param file 要解码的原始文件，解码后原文件将被替换为解码后的内容
     * @throws IOException 文件读写异常
     * @throws TimeoutException 解密操作超时异常
     */
    public static void decryptInPlaceWithTimeout(File file) throws IOException, TimeoutException {
        // For /data/a.mp3 the temp is /data/a.mp3.tmp; an existing file with that name is
        // overwritten.
        File tempFile = new File(file.getAbsolutePath() + ".tmp");
        // A fresh executor per call, shut down in the finally block on every path.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Unlike decryptInPlace there is no existence check here; a missing file surfaces as an
        // IOException wrapping the ExecutionException.
        Future<Void> future = executor.submit(() -> {
            decryptToFile(file, tempFile);
            return null;
        });
        try {
            future.get(3, TimeUnit.SECONDS);
            // The rename runs on the calling thread only after the task finished within the limit.
            if (!tempFile.renameTo(file)) {
                throw new IOException("Failed to replace original file");
            }
        } catch (TimeoutException e) {
            // cancel(true) interrupts the worker; the partial temp file is then removed and a new
            // TimeoutException with a fixed message is thrown.
            future.cancel(true);
            deleteSilently(tempFile);
            throw new TimeoutException("Decryption timeout after 3 seconds");
        } catch (InterruptedException | ExecutionException e) {
            // ExecutionException wraps what the task threw, such as an IOException or the
            // IllegalArgumentException Base64.decode raises on malformed text.
            deleteSilently(tempFile);
            throw new IOException("Error during decryption", e);
        } finally {
            executor.shutdownNow();
        }
    }

    /**
     * 原地解码方法，使用临时文件防止数据损坏
     *
     * @param file 要解码的原始文件，解码后原文件将被替换为解码后的内容
     * @throws IOException 文件读写异常或解密失败异常
     */
    public static void decryptInPlace(File file) throws IOException {
        if (!file.exists()) return;

        File tempFile = new File(file.getAbsolutePath() + ".tmp");
        try {
            // Base64.decode throws IllegalArgumentException before the temp file is opened, so
            // that case bypasses the IOException catch without leaving a temp file.
            decryptToFile(file, tempFile);

            // 替换原文件
            if (!tempFile.renameTo(file)) {
                throw new IOException("Failed to replace original file");
            }
        } catch (IOException e) {
            deleteSilently(tempFile);
            throw e;
        }
    }

    /**
     * 直接解密到临时文件
     *
     * @param sourceFile 源文件（Base64 编码的数据）
     * @param tempFile 临时输出文件（解码后的原始数据）
     * @throws IOException 读写异常
     */
    private static void decryptToFile(File sourceFile, File tempFile) throws IOException {
        String encodedContent = readFileToString(sourceFile);
        byte[] decodedBytes = Base64.decode(encodedContent, Base64.DEFAULT);
        try (FileOutputStream fos = new FileOutputStream(tempFile)) {
            fos.write(decodedBytes);
        }
    }

    /**
     * 静默删除文件
     *
     * @param file 要删除的文件
     */
    private static void deleteSilently(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * 简单解码方法（小文件适用，无临时文件）
     *
     * @param file 要解码的原始文件，解码后原文件将被替换为解码后的内容
     * @throws IOException 文件读写异常
     */
    public static void decryptInPlaceSimple(File file) throws IOException {
        if (!file.exists()) return;

        // Reading and decoding finish before FileOutputStream truncates the file, so a decode
        // failure leaves the original intact.
        String encodedContent = readFileToString(file);
        byte[] decodedBytes = Base64.decode(encodedContent, Base64.DEFAULT);

        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(decodedBytes);
        }
    }

    /**
     * 原地对文件进行 Base64 编码
     *
     * @param file 要编码的原始文件，编码后原文件将被替换为编码后的内容
     * @throws IOException 文件读写异常
     */
    public static void encryptInPlace(File file) throws IOException {
        if (!file.exists()) return;

        // For example a 4 MB file takes the in-memory path and a 6 MB file the streaming path.
        if (file.length() <= MAX_MEMORY_FILE_SIZE) {
            encryptSmallFile(file);
        } else {
            encryptLargeFile(file);
        }
    }

    /**
     * 简单编码方法
     *
     * @param file 要编码的原始文件，编码后原文件将被替换为编码后的内容
     * @throws IOException 文件读写异常
     */
    public static void encryptInPlaceSimple(File file) throws IOException {
        if (!file.exists()) return;

        // Same output as encryptSmallFile, but with no size check, so any file size is encoded in
        // memory.
        byte[] fileBytes = readFileToByteArray(file);
        String encodedContent = Base64.encodeToString(fileBytes, Base64.DEFAULT);

        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(encodedContent.getBytes("UTF-8"));
        }
    }

    /**
     * 大文件加密方法（使用流式处理和临时文件）
     *
     * @param file 要加密的大文件
     * @throws IOException 文件读写异常
     */
    private static void encryptLargeFile(File file) throws IOException {
        File tempFile = new File(file.getAbsolutePath() + ".tmp");

        try (FileInputStream fis = new FileInputStream(file);
             BufferedInputStream bis = new BufferedInputStream(fis, BUFFER_SIZE);
             FileOutputStream fos = new FileOutputStream(tempFile);
             BufferedOutputStream bos = new BufferedOutputStream(fos, BUFFER_SIZE)) {

            // 分块处理，确保分块大小是 3 的倍数以避免填充
            byte[] buffer = new byte[BUFFER_SIZE - 1]; // 确保是 3 的倍数
            int bytesRead;

            // The buffer holds 65535 = 3 × 21845 bytes, so a full chunk encodes to exactly 87380
            // characters with no padding and NO_WRAP adds no line breaks, letting full chunks
            // concatenate like one continuous encoding; only the last chunk can be shorter.
            while ((bytesRead = bis.read(buffer)) != -1) {
                String encoded = Base64.encodeToString(buffer, 0, bytesRead, Base64.NO_PADDING | Base64.NO_WRAP);
                bos.write(encoded.getBytes("UTF-8"));
            }
        }

        // 替换原文件
        if (!tempFile.renameTo(file)) {
            deleteSilently(tempFile);
            throw new IOException("Failed to replace original file");
        }
    }

    /**
     * 小文件加密方法（完全内存处理）
     *
     * @param file 要加密的小文件
     * @throws IOException 文件读写异常
     */
    private static void encryptSmallFile(File file) throws IOException {
        byte[] fileBytes = readFileToByteArray(file);
        // DEFAULT adds padding and a line break every 76 characters, unlike the unwrapped,
        // unpadded output of encryptLargeFile.
        String encodedContent = Base64.encodeToString(fileBytes, Base64.DEFAULT);

        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(encodedContent.getBytes("UTF-8"));
        }
    }

    /**
     * 读取文件内容为字节数组
     *
     * @param file 要读取的文件
     * @return 文件的字节数组
     * @throws IOException 文件读写异常
     */
    private static byte[] readFileToByteArray(File file) throws IOException {
        try (FileInputStream fis = new FileInputStream(file);
             FileChannel channel = fis.getChannel()) {

            long fileSize = channel.size();
            // A byte array is indexed by int, so sizes above Integer.MAX_VALUE cannot fit.
            if (fileSize > Integer.MAX_VALUE) {
                throw new IOException("File too large");
            }

            byte[] buffer = new byte[(int) fileSize];
            int offset = 0;
            int bytesRead;

            // A single read may return fewer bytes than requested, so it loops until the array is
            // full or end of file.
            while (offset < buffer.length &&
                    (bytesRead = fis.read(buffer, offset, buffer.length - offset)) != -1) {
                offset += bytesRead;
            }

            return buffer;
        }
    }

    /**
     * 读取文件内容为字符串
     *
     * @param file 要读取的文件
     * @return 文件的字符串内容（UTF-8 编码）
     * @throws IOException 文件读写异常
     */
    private static String readFileToString(File file) throws IOException {
        try (FileInputStream fis = new FileInputStream(file);
             BufferedInputStream bis = new BufferedInputStream(fis, BUFFER_SIZE)) {

            // 使用 ByteArrayOutputStream 收集字节
            ByteArrayOutputStream baos = new ByteArrayOutputStream((int) file.length());
            byte[] buffer = new byte[BUFFER_SIZE];
            int bytesRead;

            while ((bytesRead = bis.read(buffer)) != -1) {
                baos.write(buffer, 0, bytesRead);
            }

            // Base64 text is ASCII, so decoding it as UTF-8 keeps every character.
            return baos.toString("UTF-8");
        }
    }
}
