/*
 * Stores one row per issue, keyed by an issue id the caller supplies, and linked to its
 * publication row. It owns lazy collections of the issue's stories and PDF pages. The publication
 * is read together with the issue, while stories and pages are queried only when their collections
 * are used, each in index order. The constructor fixes the descriptive fields and stamps the open
 * time. Download status, last opened date, read position and reader mode change later through
 * setters, and each change is stored only when the issue is updated through its DAO.
 */
package com.calnovo.sdk.data.database.entity;

import com.calnovo.database_app.model.dao.BaseEntity;
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * A downloaded issue. Its issue_id is the key that stories and pages refer to, so deleting the
 * issue deletes them too.
 */
@DatabaseTable(tableName = IssuesTable.TABLE_NAME)
public class IssuesTable extends BaseEntity {

    public static final String TABLE_NAME = "issues";
    public static final String FIELD_ISSUE_ID = "issue_id";
    public static final String FIELD_ISSUE_LEGACY_ID = "issue_legacy_id";
    public static final String FIELD_PUBLICATION_ID = "publication_id";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_COVER_IMAGE = "cover_image";
    public static final String FIELD_HAS_PDF = "has_pdf";
    public static final String FIELD_HAS_XML = "has_xml";
    public static final String FIELD_ALLOW_PDF = "allow_pdf";
    public static final String FIELD_ALLOW_XML = "allow_xml";
    public static final String FIELD_ISSUE_DIR = "issue_dir";
    public static final String FIELD_RIGHT_TO_LEFT = "right_to_left";
    public static final String FIELD_PUBLISH_DATE = "publish_date";
    public static final String FIELD_OWNER_ID = "owner_id";
    public static final String FIELD_OWNER_AUTH_TYPE = "owner_auth_type";
    public static final String FIELD_DOWNLOAD_STATUS = "download_status";
    public static final String FIELD_LAST_OPENED_DATE = "last_opened_date";
    public static final String FIELD_LAST_READ_POSITION = "last_read_position";
    public static final String FIELD_LAST_READER_MODE = "last_reader_mode";

    /**
     * This is a natural primary key, not a generated one. The id passed to the constructor becomes
     * the row key, so a second issue built with the same id collides with the existing row instead
     * of adding a new one.
     */
    @DatabaseField(columnName = FIELD_ISSUE_ID, id = true, dataType = DataType.INTEGER)
    private int issueId;

    @DatabaseField(columnName = FIELD_ISSUE_LEGACY_ID, dataType = DataType.INTEGER)
    private int issueLegacyId;

    // Loaded with the issue: the content provider and the content manager read the publication's name
    // from issues they query.
    @DatabaseField(columnName = FIELD_PUBLICATION_ID, foreign = true, foreignAutoRefresh = true,
            columnDefinition = "integer references publications(publication_id) on delete cascade")
    private PublicationsTable publication;

    @DatabaseField(columnName = FIELD_NAME, dataType = DataType.STRING)
    private String name;

    @DatabaseField(columnName = FIELD_COVER_IMAGE, dataType = DataType.STRING)
    private String coverImage;

    @DatabaseField(columnName = FIELD_HAS_PDF, dataType = DataType.BOOLEAN)
    private boolean hasPDF;

    @DatabaseField(columnName = FIELD_HAS_XML, dataType = DataType.BOOLEAN)
    private boolean hasXML;

    @DatabaseField(columnName = FIELD_ALLOW_PDF, dataType = DataType.BOOLEAN)
    private boolean allowPDF;

    @DatabaseField(columnName = FIELD_ALLOW_XML, dataType = DataType.BOOLEAN)
    private boolean allowXML;

    @DatabaseField(columnName = FIELD_ISSUE_DIR, dataType = DataType.STRING)
    private String issueDir;

    @DatabaseField(columnName = FIELD_RIGHT_TO_LEFT, dataType = DataType.BOOLEAN)
    private boolean rightToLeft;

    /**
     * DATE_LONG keeps the date as epoch milliseconds in a numeric column.
     */
    @DatabaseField(columnName = FIELD_PUBLISH_DATE, dataType = DataType.DATE_LONG)
    private Date publishDate;

    /**
     * The boxed types let these columns read back NULL. The constructor takes primitives, though,
     * so an issue built through it always has a value in owner_id, owner_auth_type and
     * download_status.
     */
    @DatabaseField(columnName = FIELD_OWNER_ID, dataType = DataType.LONG_OBJ)
    private Long ownerId;

    @DatabaseField(columnName = FIELD_OWNER_AUTH_TYPE, dataType = DataType.INTEGER_OBJ)
    private Integer ownerAuthType;

    @DatabaseField(columnName = FIELD_DOWNLOAD_STATUS, dataType = DataType.INTEGER_OBJ)
    private Integer downloadStatus;

    /**
     * Uses ORMLite's DATE type rather than DATE_LONG, so this column is stored differently from
     * publish_date. Compare the two dates only after loading them as Date objects.
     */
    @DatabaseField(columnName = FIELD_LAST_OPENED_DATE, dataType = DataType.DATE)
    private Date lastOpenedDate;

    /**
     * Null until a position is first saved. The constructor leaves both this field and the reader
     * mode unset.
     */
    @DatabaseField(columnName = FIELD_LAST_READ_POSITION, dataType = DataType.INTEGER_OBJ)
    private Integer lastReadPosition;

    /**
     * ENUM_STRING stores the name of the ReadMode constant. Renaming a constant leaves older rows
     * holding a name that no longer matches any value.
     */
    @DatabaseField(columnName = FIELD_LAST_READER_MODE, dataType = DataType.ENUM_STRING)
    private ReadMode lastReaderMode;

    /**
     * Lazy, so nothing is read along with the issue. Each pass over the collection queries the
     * stories, ordered by their index column. On an issue built with the constructor this field
     * stays null until setStories assigns it.
     */
    @ForeignCollectionField(eager = false, orderColumnName = StoriesTable.FIELD_INDEX)
    private ForeignCollection<StoriesTable> stories;

    /**
     * Pages load lazily in the same way, ordered by the pages' index column. This collection has
     * no setter, so on a new issue only ORMLite can fill it.
     */
    @ForeignCollectionField(eager = false, orderColumnName = PdfTable.FIELD_INDEX)
    private ForeignCollection<PdfTable> pages;

    public IssuesTable() {
        // Required by ORMLite
    }

    public IssuesTable(int issueId, int issueLegacyId, PublicationsTable publication, String name,
                       String coverImage, boolean hasPDF, boolean hasXML, boolean allowPDF,
                       boolean allowXML, String issueDir, boolean rightToLeft, Date publishDate,
                       long ownerId, int ownerAuthType, int downloadStatus) {
        this.issueId = issueId;
        this.issueLegacyId = issueLegacyId;
        // Saving writes only the publication's id into publication_id, so that publication needs
        // its own row with that id.
        this.publication = publication;
        this.name = name;
        this.coverImage = coverImage;
        this.hasPDF = hasPDF;
        this.hasXML = hasXML;
        this.allowPDF = allowPDF;
        this.allowXML = allowXML;
        this.issueDir = issueDir;
        this.rightToLeft = rightToLeft;
        this.publishDate = publishDate;
        this.ownerId = ownerId;
        this.ownerAuthType = ownerAuthType;
        this.downloadStatus = downloadStatus;
        // The open time is stamped here, so a new issue counts as opened from the moment it is
        // built.
        this.lastOpenedDate = new Date();
    }

    public int getIssueId() {
        return issueId;
    }

    public int getIssueLegacyId() {
        return issueLegacyId;
    }

    public PublicationsTable getPublication() {
        return publication;
    }

    public String getName() {
        return name;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public boolean isHasPDF() {
        return hasPDF;
    }

    public boolean hasXML() {
        return hasXML;
    }

    public boolean allowPDF() {
        return allowPDF;
    }

    public boolean allowXML() {
        return allowXML;
    }

    public String getIssueDir() {
        return issueDir;
    }

    public boolean isRightToLeft() {
        return rightToLeft;
    }

    public Date getPublishDate() {
        return publishDate;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Integer getOwnerAuthType() {
        return ownerAuthType;
    }

    public Integer getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(Integer downloadStatus) {
        // Accepts null, which clears the status even though the constructor always set one.
        this.downloadStatus = downloadStatus;
    }

    public Date getLastOpenedDate() {
        return lastOpenedDate;
    }

    public void setLastOpenedDate(Date lastOpenedDate) {
        this.lastOpenedDate = lastOpenedDate;
    }

    public Integer getLastReadPosition() {
        return lastReadPosition;
    }

    public void setLastReadPosition(Integer lastReadPosition) {
        this.lastReadPosition = lastReadPosition;
    }

    public ReadMode getLastReaderMode() {
        return lastReaderMode;
    }

    public void setLastReaderMode(ReadMode lastReaderMode) {
        this.lastReaderMode = lastReaderMode;
    }

    public ForeignCollection<StoriesTable> getStories() {
        return stories;
    }

    public void setStories(ForeignCollection<StoriesTable> stories) {
        this.stories = stories;
    }

    public ForeignCollection<PdfTable> getPages() {
        return pages;
    }
}
