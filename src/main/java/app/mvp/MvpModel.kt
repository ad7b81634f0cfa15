package app.mvp

/**
 * Marker of the model (interactor) side of a presenter: the data calls a presenter makes.
 */
interface MvpModel
