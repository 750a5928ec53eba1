package analytics

/**
 * An event the app reports through a repository's sendEvent.
 */
interface SelectedDate
