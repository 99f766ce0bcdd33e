/*
 * Stores one row per publication, keyed by the publication id given to the constructor, with its
 * name and two content flags. Its issues are exposed as a lazy collection filled from the
 * publication_id column of the issues table. An issue loads its publication along with itself, but
 * a publication loads its issues only when the collection is used.
 */
package com.calnovo.sdk.data.database.entity;

import com.calnovo.database_app.model.dao.BaseEntity;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A publication with downloaded issues; its issues go with it when it is deleted.
 */
@DatabaseTable(tableName = PublicationsTable.TABLE_NAME)
public class PublicationsTable extends BaseEntity {

    public static final String TABLE_NAME = "publications";
    public static final String FIELD_PUBLICATION_ID = "publication_id";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_ALLOW_PDF = "allow_pdf";
    public static final String FIELD_ALLOW_XML = "allow_xml";

    /**
     * This is a natural primary key. The caller's id becomes the row key, so two publications
     * built with the same id map to the same row.
     */
    @DatabaseField(columnName = FIELD_PUBLICATION_ID, id = true, dataType = DataType.INTEGER)
    private int publicationId;

    @DatabaseField(columnName = FIELD_NAME, dataType = DataType.STRING)
    private String name;

    /**
     * These flags belong to the publication and are stored apart from each issue's own allow_pdf
     * and allow_xml columns. Nothing here keeps the two sets in step.
     */
    @DatabaseField(columnName = FIELD_ALLOW_PDF, dataType = DataType.BOOLEAN)
    private boolean allowPDF;

    @DatabaseField(columnName = FIELD_ALLOW_XML, dataType = DataType.BOOLEAN)
    private boolean allowXML;

    /**
     * No orderColumnName is set, so issues come back in whatever order the database returns them.
     * The field is null on a publication built with the constructor until setIssues assigns it.
     */
    @ForeignCollectionField(eager = false)
    private ForeignCollection<IssuesTable> issues;

    public PublicationsTable() {
        // Required by ORMLite
    }

    public PublicationsTable(int publicationId, String name, boolean allowPDF, boolean allowXML) {
        this.publicationId = publicationId;
        this.name = name;
        this.allowPDF = allowPDF;
        this.allowXML = allowXML;
    }

    public int getPublicationId() {
        return publicationId;
    }

    public String getName() {
        return name;
    }

    public boolean allowPDF() {
        return allowPDF;
    }

    public boolean allowXML() {
        return allowXML;
    }

    public ForeignCollection<IssuesTable> getIssues() {
        return issues;
    }

    public void setIssues(ForeignCollection<IssuesTable> issues) {
        this.issues = issues;
    }
}
