package de.rendavia.ticketmanager.persistence

/**
 * Every added ticket with whether its content is stored, see [TicketDao.getAddedWithPersistedState].
 */
internal const val SQL_ADDED_WITH_PERSISTED_STATE = """
        SELECT added.*, (persisted.ticketId IS NOT NULL) AS persisted
        FROM added_tickets AS added
        LEFT JOIN tickets AS persisted
            ON persisted.backend == added.backend AND persisted.ticketId == added.ticketId
        """
