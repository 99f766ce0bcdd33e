package app.network.api

/**
 * The name most callers import for the newsstand service.
 */
typealias NewsstandApi = NewsstandsService
