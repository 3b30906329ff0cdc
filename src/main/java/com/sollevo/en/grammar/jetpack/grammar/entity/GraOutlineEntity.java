/*
 * One row of the grammar outline list. It combines content data (knowledge file URL, object id,
 * title, point text, order) with the nested list of GraKnowledgeEntity items for that outline. Two
 * UI flags sit beside the data: whether the nested list is expanded, and whether a request for it
 * is in flight. Every field is mutable and starts as null, 0 or false until a setter assigns it.
 */
package com.sollevo.en.grammar.jetpack.grammar.entity;

import java.util.List;

public class GraOutlineEntity {
    private String graKnowledgeFileUrl;

    private  String graKnowledgeObjectId;

    private  String graOutlineTitle;

    private  String graKnowledgePoint;
    /**
     * The default is 0 when no order is set, so unset rows tie with a real order of 0.
     */
    private  int order;
    /**
     * This stays null until setGraKnowledgeEntityList is called, so readers must handle a missing
     * list separately from an empty one.
     */
    private List<GraKnowledgeEntity> graKnowledgeEntityList;

    private boolean isShow; // 是否显示 Outline 下的知识点列表

    private boolean isKnowledgeLoading; // Outline 下的知识点正在请求中

    public List<GraKnowledgeEntity> getGraKnowledgeEntityList() {
        return graKnowledgeEntityList;
    }

    public String getGraKnowledgeFileUrl() {
        return graKnowledgeFileUrl;
    }

    public String getGraKnowledgeObjectId() {
        return graKnowledgeObjectId;
    }

    public String getGraKnowledgePoint() {
        return graKnowledgePoint;
    }

    public String getGraOutlineTitle() {
        return graOutlineTitle;
    }

    public int getOrder() {
        return order;
    }

    public boolean isKnowledgeLoading() {
        return isKnowledgeLoading;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setGraKnowledgeEntityList(List<GraKnowledgeEntity> graKnowledgeEntityList) {
        // The list reference is kept as given rather than copied, so whoever supplied it shares it
        // with this row.
        this.graKnowledgeEntityList = graKnowledgeEntityList;
    }

    public void setGraKnowledgeFileUrl(String graKnowledgeFileUrl) {
        this.graKnowledgeFileUrl = graKnowledgeFileUrl;
    }

    public void setGraKnowledgeObjectId(String graKnowledgeObjectId) {
        this.graKnowledgeObjectId = graKnowledgeObjectId;
    }

    public void setGraKnowledgePoint(String graKnowledgePoint) {
        this.graKnowledgePoint = graKnowledgePoint;
    }

    public void setGraOutlineTitle(String graOutlineTitle) {
        this.graOutlineTitle = graOutlineTitle;
    }

    /**
     * The setter names drop the "is" prefix that the boolean fields carry, so isKnowledgeLoading
     * and isShow are the getters for these fields.
     */
    public void setKnowledgeLoading(boolean knowledgeLoading) {
        isKnowledgeLoading = knowledgeLoading;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
