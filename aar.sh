#!/bin/sh
# Called by maven-antrun-plugin with every AAR file: unpacks each into target/aar, puts its
# classes.jar into target/classes and makes R (with the R of each AAR's package) by aapt.
set -e
rm -rf target/aar target/gen
mkdir -p target/aar target/gen target/classes
res="-S src/main/res" pkgs=com.ah.flag
for f in "$@"; do
    d=target/aar/$(basename "$(dirname "$(dirname "$(dirname "$f")")")")-$(basename "$f" .aar)
    mkdir -p "$d"
    unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes
    [ -d "$d/res" ] && res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay $res --extra-packages "$pkgs" -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -J target/gen -F target/app.ap_
javac -nowarn -d target/classes $(find target/gen -name R.java)
