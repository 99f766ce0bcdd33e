/*
 * Keeps a queue of issues to download as rows with a generated id, each naming a publication, an
 * issue and a long ordering value. The ordering value is the only field with a setter, so moving
 * an issue in the queue means calling setPriority and then updating the row through its DAO.
 */
package com.calnovo.sdk.data.database.entity;

import com.calnovo.database_app.model.dao.BaseEntity;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An issue waiting to be downloaded. The highest priority_timestamp is downloaded first.
 */
@DatabaseTable(tableName = DownloadPriorityTable.TABLE_NAME)
public class DownloadPriorityTable extends BaseEntity {

    public static final String TABLE_NAME = "download_priority";
    public static final String FIELD_ID = "id";
    public static final String FIELD_PUBLICATION_ID = "publication_id";
    public static final String FIELD_ISSUE_ID = "issue_id";
    public static final String FIELD_PRIORITY_TIMESTAMP = "priority_timestamp";

    /**
     * No getter exposes this generated id.
     */
    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Integer id;

    @DatabaseField(columnName = FIELD_PUBLICATION_ID, dataType = DataType.INTEGER)
    private int publicationId;

    @DatabaseField(columnName = FIELD_ISSUE_ID, dataType = DataType.INTEGER)
    private int issueId;

    /**
     * The Java field is called priority, but it maps to the priority_timestamp column. Query
     * builders must use FIELD_PRIORITY_TIMESTAMP, not the field name.
     */
    @DatabaseField(columnName = FIELD_PRIORITY_TIMESTAMP, dataType = DataType.LONG)
    private long priority;

    public DownloadPriorityTable() {
        // Required by ORMLite
    }

    public DownloadPriorityTable(int publicationId, int issueId, long priority) {
        this.publicationId = publicationId;
        this.issueId = issueId;
        this.priority = priority;
    }

    public int getPublicationId() {
        return publicationId;
    }

    public int getIssueId() {
        return issueId;
    }

    public long getPriority() {
        return priority;
    }

    public void setPriority(long priority) {
        this.priority = priority;
    }
}
