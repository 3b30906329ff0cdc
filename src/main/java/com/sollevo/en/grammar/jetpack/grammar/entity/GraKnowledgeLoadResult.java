/*
 * An immutable result of loading one outline's knowledge points. The outline id lets the receiver
 * match the list back to its outline, and the failed flag marks an unsuccessful load.
 */
package com.sollevo.en.grammar.jetpack.grammar.entity;

import java.util.List;

public class GraKnowledgeLoadResult {
    private final String outlineObjectId;
    private final List<GraKnowledgeEntity> knowledgeList;
    private final boolean failed;

    public GraKnowledgeLoadResult(String outlineObjectId, List<GraKnowledgeEntity> knowledgeList, boolean failed) {
        this.outlineObjectId = outlineObjectId;
        // The caller's list reference is stored as given, so later changes to that list show
        // through this result.
        this.knowledgeList = knowledgeList;
        this.failed = failed;
    }

    public List<GraKnowledgeEntity> getKnowledgeList() {
        return knowledgeList;
    }

    public String getOutlineObjectId() {
        return outlineObjectId;
    }

    public boolean isFailed() {
        return failed;
    }
}
