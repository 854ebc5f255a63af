#!/usr/bin/env python3
"""Prints how many of the first commit's top-level classes the build compiled, of how many."""
import os, re, subprocess, sys

classes_dir = sys.argv[1] if len(sys.argv) > 1 else "target/classes"
git = lambda *a: subprocess.run(["git", *a], capture_output=True, check=True, text=True).stdout
first = git("rev-list", "--max-parents=0", "HEAD").split()[-1]
decl = re.compile(r"^ ?(?:(?:public|private|internal|protected|abstract|final|open|sealed|data|enum|inner|annotation|value|static|fun)\s+)*"
                  r"(?:class|interface|object|enum|@interface)\s+([A-Za-z_][A-Za-z0-9_]*)", re.M)
# a file renamed since (a class named anew) is read as it is now
renamed = dict(line.split("\t")[1:] for line in
               git("diff", "-M20%", "--name-status", "--diff-filter=R", first, "HEAD", "--", "src/main/java").splitlines())
wanted = set()
for path in git("ls-tree", "-r", "--name-only", first, "src/main/java").split("\n"):
    if not path.endswith((".kt", ".java")):
        continue
    text = git("show", f"HEAD:{renamed[path]}" if path in renamed else f"{first}:{path}")
    pkg = re.search(r"^\s*package\s+([\w.]+)", text, re.M)
    pkg = pkg.group(1).replace(".", "/") + "/" if pkg else ""
    names = decl.findall(text)
    if not names and path.endswith(".kt"):
        # the file facade: @file:JvmName, else the file's name with its first letter upper-cased
        facade = re.search(r'^@file:JvmName\("([^"]+)"\)', text, re.M)
        base = os.path.basename(path).split(".")[0]
        names = [facade.group(1) if facade else base[:1].upper() + base[1:] + "Kt"]
    wanted.update(pkg + n for n in names)
built = sum(os.path.exists(os.path.join(classes_dir, c + ".class")) for c in wanted)
print(f"first-commit classes compiled: {built} of {len(wanted)}")
