#!/bin/sh
# Unpacks each AAR (target/aar) and its classes into target/classes, then compiles src/main/res
# with every AAR's res into R.java for each package and target/app.apk, which Robolectric loads.
set -e
cd "$(dirname "$0")"
T=target
rm -rf $T/aars $T/r
mkdir -p $T/classes $T/r $T/aars
RES=""
PKGS=""
for aar in $T/aar/*.aar; do
    dir=$T/aars/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d $T/classes; fi
    if [ -d "$dir/res" ]; then RES="$RES -S $dir/res"; fi
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
    -M src/main/AndroidManifest.xml -S src/main/res $RES -A src/main/assets \
    --extra-packages "${PKGS#:}" -J $T/r -F $T/app.apk
javac -nowarn -d $T/classes $(find $T/r -name R.java)
