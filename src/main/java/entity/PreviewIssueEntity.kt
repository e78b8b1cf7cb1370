package entity

/**
 * The preview of an issue as kept in the catalog database.
 */
data class PreviewIssueEntity(
    val id: String,
    val version: Int,
    val length: Long,
    val issueId: String,
    val publicationId: String,
    val publication: PublicationEntity,
    val issue: IssueEntity,
    val resources: List<IssueResourceEntity>
)
