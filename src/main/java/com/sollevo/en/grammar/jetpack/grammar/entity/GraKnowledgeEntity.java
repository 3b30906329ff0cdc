/*
 * A plain mutable bean for one knowledge point under a grammar outline. It holds the knowledge
 * object id, the outline title, the point text, a sort order, the id of the linked question set
 * and a content video URL. There is no logic: String fields stay null and order stays 0 until a
 * setter assigns them. GraOutlineEntity keeps lists of these, and GraKnowledgeLoadResult carries
 * them back from a load.
 */
package com.sollevo.en.grammar.jetpack.grammar.entity;

public class GraKnowledgeEntity {
    private  String graKnowledgeObjectId;

    private  String graOutlineTitle;

    private  String graKnowledgePoint;

    /**
     * This is a primitive int, so an item whose order was never set reads as 0.
     */
    private  int order;

    private String graQuestionObjectId;

    private String graContentVideoUrl;

    public String getGraContentVideoUrl() {
        return graContentVideoUrl;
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

    public String getGraQuestionObjectId() {
        return graQuestionObjectId;
    }

    public int getOrder() {
        return order;
    }

    public void setGraContentVideoUrl(String graContentVideoUrl) {
        this.graContentVideoUrl = graContentVideoUrl;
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

    public void setGraQuestionObjectId(String graQuestionObjectId) {
        this.graQuestionObjectId = graQuestionObjectId;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
