/*
 * Maps a publication onto a row of the publications table, keyed by the publication id it is given
 * rather than one the database generates. ORMLite fills its issues as a foreign collection from
 * the issue rows pointing at it.
 */
package com.calnovo.sdk.data.database.entity;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Row of a publication whose issues are stored.
 */
@DatabaseTable(tableName = PublicationsTable.TABLE_NAME)
public class PublicationsTable extends BaseEntity {

  public static final String TABLE_NAME = "publications";

  public static final String FIELD_PUBLICATION_ID = "publication_id";
  public static final String FIELD_NAME = "name";

  /**
   * With id = true the caller must set this before creating the row, and inserting a second row
   * with the same value fails on the primary key.
   */
  @DatabaseField(columnName = FIELD_PUBLICATION_ID, id = true)
  private Integer publicationId;

  @DatabaseField(columnName = FIELD_NAME, dataType = DataType.STRING)
  private String name;

  /**
   * Not a column: ORMLite fills it on load with IssuesTable rows whose foreign field refers to
   * this publication, and queries lazily when it is iterated.
   */
  @ForeignCollectionField
  private ForeignCollection<IssuesTable> issues;

  public PublicationsTable() {}

  public Integer getPublicationId() {
    return publicationId;
  }

  public void setPublicationId(Integer publicationId) {
    this.publicationId = publicationId;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public ForeignCollection<IssuesTable> getIssues() {
    return issues;
  }

  public void setIssues(ForeignCollection<IssuesTable> issues) {
    this.issues = issues;
  }
}
