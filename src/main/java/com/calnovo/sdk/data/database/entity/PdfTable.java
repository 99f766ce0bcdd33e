/*
 * Stores one row per PDF page of an issue, keyed by a generated id and linked to its issue by
 * issue_id. An issue reaches its pages through its lazy pages collection, ordered by the index
 * column. The class has no setters, so a page's fields are fixed once it is constructed.
 */
package com.calnovo.sdk.data.database.entity;

import com.calnovo.database_app.model.dao.BaseEntity;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One PDF page of an issue, found by its index or by the folio printed on it.
 */
@DatabaseTable(tableName = PdfTable.TABLE_NAME)
public class PdfTable extends BaseEntity {

    public static final String TABLE_NAME = "pages";
    public static final String FIELD_ID = "id";
    public static final String FIELD_INDEX = "index";
    public static final String FIELD_FOLIO_NUMBER = "folio_number";
    public static final String FIELD_THUMBNAIL = "thumbnail";
    public static final String FIELD_ISSUE_ID = "issue_id";

    /**
     * Generated on insert. Rows in story_pdf refer to pages by this id, not by index.
     */
    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Integer id;

    @DatabaseField(columnName = FIELD_INDEX, dataType = DataType.INTEGER)
    private int index;

    /**
     * Stored as a string, so a page label that is not a number still fits. Nothing here ties it to
     * index.
     */
    @DatabaseField(columnName = FIELD_FOLIO_NUMBER, dataType = DataType.STRING)
    private String folioNumber;

    @DatabaseField(columnName = FIELD_THUMBNAIL, dataType = DataType.STRING)
    private String thumbnail;

    /**
     * There is no foreignAutoRefresh, so a loaded page holds an IssuesTable with only issueId set.
     * The issue's other fields keep their defaults until it is refreshed through its DAO.
     */
    @DatabaseField(columnName = FIELD_ISSUE_ID, foreign = true,
            columnDefinition = "integer references issues(issue_id) on delete cascade")
    private IssuesTable issue;

    public PdfTable() {
        // Required by ORMLite
    }

    public PdfTable(int index, String folioNumber, String thumbnail, IssuesTable issue) {
        this.index = index;
        this.folioNumber = folioNumber;
        this.thumbnail = thumbnail;
        this.issue = issue;
    }

    public Integer getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public String getFolioNumber() {
        return folioNumber;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public IssuesTable getIssue() {
        return issue;
    }
}
