/*
 * ORMLite maps one issue row, keyed by an issue id the caller sets. A row points to its
 * publication and carries display data, content flags, ownership, download state and the reader's
 * last position and mode. It reaches its stories and PDF pages through foreign collections, which
 * ORMLite fills when the row is read through a DAO.
 */
package com.calnovo.sdk.data.database.entity;

import com.calnovo.sdk.presentation.reader.view.custom.ReadMode;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import java.util.Date;

/**
 * Row of a downloaded (or downloading) issue.
 */
@DatabaseTable(tableName = IssuesTable.TABLE_NAME)
public class IssuesTable extends BaseEntity {

  public static final String TABLE_NAME = "issues";

  public static final String FIELD_ISSUE_ID = "issue_id";
  public static final String FIELD_PUBLICATION = "publication_id";
  public static final String FIELD_ISSUE_LEGACY_ID = "issue_legacy_id";
  public static final String FIELD_NAME = "name";
  public static final String FIELD_COVER_IMAGE = "cover_image";
  public static final String FIELD_PUBLISH_DATE = "publish_date";
  public static final String FIELD_HAS_PDF = "has_pdf";
  public static final String FIELD_HAS_XML = "has_xml";
  public static final String FIELD_ALLOW_PDF = "allow_pdf";
  public static final String FIELD_ALLOW_XML = "allow_xml";
  public static final String FIELD_RIGHT_TO_LEFT = "right_to_left";
  public static final String FIELD_OWNER_ID = "owner_id";
  public static final String FIELD_OWNER_AUTH_TYPE = "owner_auth_type";
  public static final String FIELD_DOWNLOAD_STATUS = "download_status";
  public static final String FIELD_LAST_READ_POSITION = "last_read_position";
  public static final String FIELD_LAST_READER_MODE = "last_reader_mode";
  public static final String FIELD_LAST_OPENED_DATE = "last_opened_date";
  public static final String FIELD_ISSUE_DIR = "issue_dir";

  /**
   * id = true makes this the primary key, taken from the object rather than generated. Creating a
   * second row with the same id fails, while createOrUpdate replaces the existing row.
   */
  @DatabaseField(columnName = FIELD_ISSUE_ID, id = true)
  private Integer issueId;

  /**
   * foreignAutoRefresh makes every issue read also query its publication, so the PublicationsTable
   * object comes back fully filled rather than with only its id.
   */
  @DatabaseField(columnName = FIELD_PUBLICATION, foreign = true, foreignAutoRefresh = true)
  private PublicationsTable publication;

  @DatabaseField(columnName = FIELD_ISSUE_LEGACY_ID, dataType = DataType.INTEGER)
  private int issueLegacyId;

  @DatabaseField(columnName = FIELD_NAME, dataType = DataType.STRING)
  private String name;

  @DatabaseField(columnName = FIELD_COVER_IMAGE, dataType = DataType.STRING)
  private String coverImage;

  /**
   * Epoch milliseconds; a null Date is stored as NULL.
   */
  @DatabaseField(columnName = FIELD_PUBLISH_DATE, dataType = DataType.DATE_LONG)
  private Date publishDate;

  /**
   * The has and allow flags are four independent primitive booleans, all false on a new row;
   * nothing here ties allowPDF to hasPDF.
   */
  @DatabaseField(columnName = FIELD_HAS_PDF, dataType = DataType.BOOLEAN)
  private boolean hasPDF;

  @DatabaseField(columnName = FIELD_HAS_XML, dataType = DataType.BOOLEAN)
  private boolean hasXML;

  @DatabaseField(columnName = FIELD_ALLOW_PDF, dataType = DataType.BOOLEAN)
  private boolean allowPDF;

  @DatabaseField(columnName = FIELD_ALLOW_XML, dataType = DataType.BOOLEAN)
  private boolean allowXML;

  @DatabaseField(columnName = FIELD_RIGHT_TO_LEFT, dataType = DataType.BOOLEAN)
  private boolean rightToLeft;

  /**
   * This and the Integer columns that follow use object types, so NULL is stored and read back as
   * null rather than 0.
   */
  @DatabaseField(columnName = FIELD_OWNER_ID, dataType = DataType.LONG_OBJ)
  private Long ownerId;

  @DatabaseField(columnName = FIELD_OWNER_AUTH_TYPE, dataType = DataType.INTEGER_OBJ)
  private Integer ownerAuthType;

  /**
   * Null on a new row; the setter accepts any integer.
   */
  @DatabaseField(columnName = FIELD_DOWNLOAD_STATUS, dataType = DataType.INTEGER_OBJ)
  private Integer downloadStatus;

  @DatabaseField(columnName = FIELD_LAST_READ_POSITION, dataType = DataType.INTEGER_OBJ)
  private Integer lastReadPosition;

  /**
   * ENUM_STRING stores the constant's name, not its ordinal, so renaming a ReadMode constant
   * leaves old rows with a name that no longer matches.
   */
  @DatabaseField(columnName = FIELD_LAST_READER_MODE, dataType = DataType.ENUM_STRING)
  private ReadMode lastReaderMode;

  @DatabaseField(columnName = FIELD_LAST_OPENED_DATE, dataType = DataType.DATE_LONG)
  private Date lastOpenedDate;

  @DatabaseField(columnName = FIELD_ISSUE_DIR, dataType = DataType.STRING)
  private String issueDir;

  /**
   * The related class must hold a foreign field of type IssuesTable for ORMLite to fill this. The
   * collection is lazy by default, so each iteration queries the database, and an unfinished
   * iteration keeps a cursor open until it is closed.
   */
  @ForeignCollectionField
  private ForeignCollection<StoriesTable> stories;

  /**
   * The same rules as for stories apply here, for this issue's PdfTable rows.
   */
  @ForeignCollectionField
  private ForeignCollection<PdfTable> pages;

  /**
   * ORMLite needs the no-argument constructor to build the rows it reads.
   */
  public IssuesTable() {}

  public Integer getIssueId() {
    return issueId;
  }

  public void setIssueId(Integer issueId) {
    this.issueId = issueId;
  }

  public PublicationsTable getPublication() {
    return publication;
  }

  public void setPublication(PublicationsTable publication) {
    this.publication = publication;
  }

  public int getIssueLegacyId() {
    return issueLegacyId;
  }

  public void setIssueLegacyId(int issueLegacyId) {
    this.issueLegacyId = issueLegacyId;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getCoverImage() {
    return coverImage;
  }

  public void setCoverImage(String coverImage) {
    this.coverImage = coverImage;
  }

  public Date getPublishDate() {
    return publishDate;
  }

  public void setPublishDate(Date publishDate) {
    this.publishDate = publishDate;
  }

  public boolean isHasPDF() {
    return hasPDF;
  }

  public void setHasPDF(boolean hasPDF) {
    this.hasPDF = hasPDF;
  }

  public boolean hasXML() {
    return hasXML;
  }

  public void setHasXML(boolean hasXML) {
    this.hasXML = hasXML;
  }

  public boolean allowPDF() {
    return allowPDF;
  }

  public void setAllowPDF(boolean allowPDF) {
    this.allowPDF = allowPDF;
  }

  public boolean allowXML() {
    return allowXML;
  }

  public void setAllowXML(boolean allowXML) {
    this.allowXML = allowXML;
  }

  public boolean isRightToLeft() {
    return rightToLeft;
  }

  public void setRightToLeft(boolean rightToLeft) {
    this.rightToLeft = rightToLeft;
  }

  public Long getOwnerId() {
    return ownerId;
  }

  public void setOwnerId(Long ownerId) {
    this.ownerId = ownerId;
  }

  public Integer getOwnerAuthType() {
    return ownerAuthType;
  }

  public void setOwnerAuthType(Integer ownerAuthType) {
    this.ownerAuthType = ownerAuthType;
  }

  public Integer getDownloadStatus() {
    return downloadStatus;
  }

  public void setDownloadStatus(Integer downloadStatus) {
    this.downloadStatus = downloadStatus;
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

  public Date getLastOpenedDate() {
    return lastOpenedDate;
  }

  public void setLastOpenedDate(Date lastOpenedDate) {
    this.lastOpenedDate = lastOpenedDate;
  }

  public String getIssueDir() {
    return issueDir;
  }

  public void setIssueDir(String issueDir) {
    this.issueDir = issueDir;
  }

  /**
   * Null on an object made with new; ORMLite sets it only on an object read back through a DAO.
   */
  public ForeignCollection<StoriesTable> getStories() {
    return stories;
  }

  public void setStories(ForeignCollection<StoriesTable> stories) {
    this.stories = stories;
  }

  public ForeignCollection<PdfTable> getPages() {
    return pages;
  }

  public void setPages(ForeignCollection<PdfTable> pages) {
    this.pages = pages;
  }
}
