/*
 * Lazily created singleton that parses GBK-encoded CSV streams into lists of grammar entities.
 * Each parser reads the header row first so fields can be fetched by column name. It then builds
 * one entity per record in file order and returns the list. Any exception makes it return null
 * instead of a partial list. closeQuietly in finally closes the reader on both paths.
 */
package com.sollevo.en.grammar.utils;

import android.text.TextUtils;

import com.sollevo.en.grammar.jetpack.grammar.entity.GraKnowledgeEntity;
import com.sollevo.en.grammar.jetpack.grammar.entity.GraOutlineEntity;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import z1.CsvReader;

/**
 * 读取CSV文件
 */
public class CSVFileUtils {

    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private volatile static CSVFileUtils csvFileUtils;
    private CSVFileUtils() {

    }

    public static CSVFileUtils getInstance() {
        if (csvFileUtils == null) {
            synchronized (CSVFileUtils.class) {
                if (csvFileUtils == null) {
                    csvFileUtils = new CSVFileUtils();
                }
            }
        }
        return csvFileUtils;
    }

    /**
     * 语法知识点解析
     * @param assetStream
     * @return
     */
    public List getGraKnowledgeList(InputStream assetStream) {
        CsvReader reader = null;
        try {
            List dataList = new ArrayList();
            // The stream must be GBK-encoded, and the header row read next must contain the column
            // names used below.
            reader = new CsvReader(assetStream, Charset.forName("GBK"));
            // 跳过第一行
            reader.readHeaders();
            GraKnowledgeEntity user;
            //序号	课程名称	视频链接	题目id	知识点id 顺序
            while (reader.nextRecord()) {
                user = new GraKnowledgeEntity();
                user.setGraOutlineTitle(reader.getValue("graOutlineTitle"));
                user.setGraKnowledgePoint(reader.getValue("graKnowledgePoint"));
                user.setGraContentVideoUrl(reader.getValue("graContentVideoUrl"));
                user.setGraQuestionObjectId(reader.getValue("graQuestionObjectId"));
                user.setGraKnowledgeObjectId(reader.getValue("graKnowledgeObjectId"));
                // order must parse as an int. An empty or non-numeric value throws
                // NumberFormatException, which discards every record read so far and returns null.
                user.setOrder(Integer.parseInt(reader.getValue("order")));
                dataList.add(user);
            }
            reader.close();
            return dataList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(reader);
        }
    }

    /**
     * Runs in finally after the explicit close on success, and alone on failure. Close errors are
     * swallowed so they cannot replace the method's return value.
     */
    private static void closeQuietly(CsvReader reader) {
        if (reader != null) {
            try {
                reader.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 语法知识大纲解析
     * @param assetStream
     * @return
     */
    public List getGraOutlineList(InputStream assetStream) {
        CsvReader reader = null;
        try {
            List dataList = new ArrayList();
            reader = new CsvReader(assetStream, Charset.forName("GBK"));
            // 跳过第一行
            reader.readHeaders();
            GraOutlineEntity user;
            //章节id	大纲名称	知识点	知识点文本链接	顺序	知识点id
            while (reader.nextRecord()) {
                user = new GraOutlineEntity();
                user.setGraOutlineTitle(reader.getValue("graOutlineTitle"));
                user.setGraKnowledgePoint(reader.getValue("graKnowledgePoint"));
                user.setGraKnowledgeFileUrl(reader.getValue("graKnowledgeFileUrl"));
                user.setGraKnowledgeObjectId(reader.getValue("graKnowledgeObjectId"));
                // Unlike the knowledge parser, an empty order is skipped and the entity keeps its
                // default. A non-numeric value still fails the whole parse.
                if (!TextUtils.isEmpty(reader.getValue("order"))){
                    user.setOrder(Integer.parseInt(reader.getValue("order")));
                }
                dataList.add(user);
            }
            reader.close();
            return dataList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(reader);
        }
    }
}
