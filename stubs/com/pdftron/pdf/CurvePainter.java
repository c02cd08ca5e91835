// Stand-in for PDFTron's CurvePainter (the SDK is not served here): the app names it only as a type.
package com.pdftron.pdf;

public class CurvePainter {
}
